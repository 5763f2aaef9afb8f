package app.ui;

import com.torlanix.data.model.memberzone.VipKeyInDisplay;
import com.torlanix.data.model.memberzone.VipKeyInDropDownEntity;
import com.torlanix.data.model.memberzone.VipMemberItemCommon;

import java.util.List;

/**
 * Converts between the value of a member field that has drop-down choices and the text shown for
 * it. Each choice has a value (sent to the server) and a desc (shown); a value or text with no
 * matching choice is passed through unchanged.
 */
public final class FieldDisplayFormatter {

    private FieldDisplayFormatter() {
    }

    /**
     * The text to show for the item's current value: the desc of the choice with that value.
     */
    public static String format(VipMemberItemCommon item) {
        String value = item.getValue();
        List<VipKeyInDropDownEntity> entities = getEntities(item);
        if (value != null && entities != null) {
            for (VipKeyInDropDownEntity entity : entities) {
                if (value.equals(entity.getValue())) {
                    return entity.getDesc();
                }
            }
        }
        return value;
    }

    /**
     * The value to send for the shown text: the value of the choice whose desc is the text.
     */
    public static String toValue(String text, VipMemberItemCommon item) {
        List<VipKeyInDropDownEntity> entities = getEntities(item);
        if (text != null && entities != null) {
            for (VipKeyInDropDownEntity entity : entities) {
                if (text.equals(entity.getDesc())) {
                    return entity.getValue();
                }
            }
        }
        return text;
    }

    private static List<VipKeyInDropDownEntity> getEntities(VipMemberItemCommon item) {
        VipKeyInDisplay display = item.getDisplay();
        return display == null ? null : display.getDropDownEntities();
    }
}
