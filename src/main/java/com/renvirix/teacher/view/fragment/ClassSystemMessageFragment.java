/*
 * Fragment shell that reports layout id 0 and adds no behaviour.
 */
package com.renvirix.teacher.view.fragment;

import com.renvirix.teacher.base.BaseFragment;

public class ClassSystemMessageFragment extends BaseFragment {

    @Override
    public int setContent() {
        return 0;
    }
}
