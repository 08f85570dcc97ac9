package za.co.draratia.app.abidirect.los_fragments;

/**
 * Marks a fragment that is a page of a look-of-success or planogram pager.
 */
public interface PageFragment {
}
