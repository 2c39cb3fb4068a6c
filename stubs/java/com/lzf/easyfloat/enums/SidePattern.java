// Stand-in for EasyFloat (not served here): which side a float settles on.
package com.lzf.easyfloat.enums;

public enum SidePattern {
    RESULT_HORIZONTAL
}
