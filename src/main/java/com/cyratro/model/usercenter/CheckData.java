/*
 * Holds one checked entry: a position, a check state, the entered content and a dictionary code,
 * with plain getters and setters and a toString that prints all four fields.
 */
package com.cyratro.model.usercenter;

public class CheckData {

    private int checkState = -1;
    private String content = "";//输入内容
    private String dictCode = "";//字典值
    private int pos = 0;//索引ID

    /**
     * Argument order is pos first, then checkState, which differs from the field order. Every
     * field is overwritten, so the -1, empty-string and zero initializers never show through this
     * constructor, and a null content or dictCode is stored as null.
     */
    public CheckData(int pos,int checkState, String content, String dictCode) {
        this.checkState = checkState;
        this.content = content;
        this.pos = pos;
        this.dictCode = dictCode;
    }

    public int getCheckState() {
        return checkState;
    }

    public String getContent() {
        return content;
    }

    public String getDictCode() {
        return dictCode;
    }

    public int getPos() {
        return pos;
    }

    public void setCheckState(int checkState) {
        this.checkState = checkState;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setDictCode(String dictCode) {
        this.dictCode = dictCode;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    @Override
    public String toString() {
        return "CheckData{" +
                "checkState=" + checkState +
                ", content='" + content + '\'' +
                ", dictCode='" + dictCode + '\'' +
                ", pos=" + pos +
                '}';
    }
}
