package app.ui;

import rx.functions.Func1;

/**
 * After the member card step, continues the chain with the fragment's member wrapper; the card
 * step's own result only matters to the server.
 */
final class MemberResultMapper implements Func1 {
    private VipMemberBaseFragment fragment;

    MemberResultMapper(VipMemberBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final Object call(Object result) {
        return this.fragment.memberWrapper;
    }
}
