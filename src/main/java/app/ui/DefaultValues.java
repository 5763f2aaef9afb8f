/*
 * Holds NONE, a shared String constant whose value is null.
 */
package app.ui;

public final class DefaultValues
{
    public static final String NONE = null;
}
