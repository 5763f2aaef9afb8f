package app.ui;

/**
 * Full list behind the home page's blog section ("SpBlog"): the shop's info modules.
 */
public class SpBlogFragment extends InfoModuleFragment {
}
