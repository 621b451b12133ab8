/*
 * Handles snapshot picker selections for InquiryDetailNewActivity. It reads and writes the
 * activity's mSnapshotPosition, mInquiryDetail and mSnapshotTime, and it asks the activity's
 * presenter for snapshot details.
 */
package com.syvolio.telemedicine.ui.user.record

import com.syvolio.telemedicine.data.bean.Snapshot

// Position 0 shows the current inquiry detail; higher positions load snapshots[position - 1].
class InquiryDetailSnapshotSelectListener(
    private val activity: InquiryDetailNewActivity,
    private val snapshots: List<Snapshot>
) : Function1<Int, Unit> {

    /**
     * Picking the current position does nothing. Position 0 redraws from mInquiryDetail, which
     * must be non-null. Any other position requests that snapshot and stores its time; for
     * example, position 2 loads snapshots[1].
     */
    override fun invoke(position: Int) {
        if (position == activity.mSnapshotPosition) return
        activity.mSnapshotPosition = position
        if (position == 0) {
            activity.updateInquiryDetail(activity.mInquiryDetail!!)
        } else {
            activity.mPresenter.requestSnapshotDetail(snapshots[position - 1].snapshotId)
            activity.mSnapshotTime = snapshots[position - 1].snapshotTime
        }
    }
}
