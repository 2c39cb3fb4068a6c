/*
 * Contract for response data that parses itself and carries the longest string per column,
 * measured widths and titles for a table; initData reports whether there is data.
 */
package com.cyratro.model.energyunit.eletricanalysis;

import java.util.Map;

import androidx.collection.ArrayMap;

public interface IDataMaxWidth {
	Map<String, String> getMaxItemLengthStrMap();

	int[] getMaxItemWidths();

	ArrayMap<String, String> getTitleMap();

	/**
	 * 初始化数据，判断是否有数据
	 * 以及其他细微的解析json数据，或者组合数据动作
	 *
	 * @return 是否有数据
	 */
	boolean initData();

	void setMaxItemLengthStrMap(Map<String, String> maxItemLengthStrMap);

	void setMaxItemWidths(int[] maxItemWidths);

	void setTitleMap(ArrayMap<String, String> titleMap);
}
