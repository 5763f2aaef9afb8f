package com.torlanix.data.model.search;

/**
 * A search term suggested for a keyword; toString gives the term as shown in the list.
 */
public class SearchTerm {
    public String Term;

    @Override
    public String toString() {
        return Term;
    }
}
