/*
 * Declares one boolean test that implementers answer through check.
 */
package app.ui;

public interface ConditionChecker {
    boolean check();
}
