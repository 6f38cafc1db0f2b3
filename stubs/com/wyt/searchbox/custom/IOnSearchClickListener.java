package com.wyt.searchbox.custom;

/**
 * Stand-in for the searchbox library, which no registry serves.
 */
public interface IOnSearchClickListener {
    void OnSearchClick(String keyword);
}
