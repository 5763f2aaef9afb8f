package app.ui;

/**
 * Leaves every request unchanged and returns the same target it was given.
 */
final class NoOpTransformation implements ImageLoader.RequestTransformer {
    @Override public Target transformRequest(Target source) {
        return source;
    }
}
