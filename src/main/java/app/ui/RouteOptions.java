package app.ui;

/**
 * Options for NavigationHelper.route; null means the defaults.
 */
public final class RouteOptions {
}
