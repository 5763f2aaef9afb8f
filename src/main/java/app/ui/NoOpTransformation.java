/*
 * Picasso request transformer that returns every request unchanged.
 */
package app.ui;

final class NoOpTransformation implements com.squareup.picasso.Picasso.RequestTransformer {
    @Override public com.squareup.picasso.Request transformRequest(com.squareup.picasso.Request source) {
        return source;
    }
}
