package app.ui;

/**
 * The store list as a tab of the shop home. The tab passes the shop introduction, but the list
 * only needs the shop id, which is the app's shop (630) as in LocationPresenter.
 */
public class LocationFragment extends LocationPresenter {
}
