package com.nortevik.saleslite.Fragment;

import androidx.fragment.app.Fragment;

/**
 * Only AppMrg creates it; nothing shows it.
 */
public class SignatureFragment extends Fragment {
}
