/*
 * Empty Fragment subclass that FavFragment extends; it adds nothing of its own.
 */
package com.valbevan.loss.recipes.fragment;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {

}
