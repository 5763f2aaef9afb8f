/*
 * Defines the string keys for enter, leave, enter-pop and leave-pop animations, and builds a map
 * from those keys to animation ids.
 */
package app.ui;

import java.util.HashMap;

/**
 * 動畫轉場 id 常數
 */
public final class AnimationTransitions {

    public static String enterAnim = "enter";

    public static String leaveAnim = "leave";

    public static String enterPopAnim = "enter_pop";

    public static String leavePopAnim = "leave_pop";

    /**
     * Each argument is stored under its matching key. A null id is stored as a null value, because
     * HashMap accepts null values.
     */
    public static HashMap<String, Integer> buildTransitionMap(Integer enter, Integer leave, Integer enterPop, Integer leavePop) {
        HashMap<String, Integer> transitionMap = new HashMap<>();
        transitionMap.put(enterAnim, enter);
        transitionMap.put(leaveAnim, leave);
        transitionMap.put(enterPopAnim, enterPop);
        transitionMap.put(leavePopAnim, leavePop);
        return transitionMap;
    }

}
