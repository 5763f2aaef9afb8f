package app.ui;

/**
 * 欄位的數據型態
 * <p>
 * Support these input type
 * <p>1. Text
 * <p>2. Date time
 * <p>3. Drop down list
 */
public enum FieldType {
    /**
     * Text 是一般文字的輸入方式
     */
    Text,
    /**
     * Date time 是日期時間型態的欄位
     */
    DateTime,
    /**
     * Drop down list 是下拉式選單的欄位
     */
    DropDownList
}
