// Stand-in for paging-runtime's androidx.paging.PagingDataAdapter: a small working replacement,
// written from this app's adapters and their callers, on the served paging-common. A
// PagingDataPresenter (paging-common) collects the submitted PagingData on the main thread; each
// change it presents is passed on to the RecyclerView as notify calls (a refresh is diffed with the
// adapter's DiffUtil.ItemCallback), and reading a row through getItem tells the presenter which
// row is shown, so the next page is fetched as rows near the end are bound.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    // The app's PagingConfig has enablePlaceholders = false and no maxSize, so pages are only
    // ever added (no placeholders to turn into rows) and the drops never come; they are handled
    // as plain removals all the same.
    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            when (event) {
                is PagingDataEvent.Refresh -> dispatchRefresh(event.previousList, event.newList)
                is PagingDataEvent.Prepend -> notifyItemRangeInserted(0, event.inserted.size)
                is PagingDataEvent.Append -> notifyItemRangeInserted(event.startIndex, event.inserted.size)
                is PagingDataEvent.DropPrepend -> notifyItemRangeRemoved(0, event.dropCount)
                is PagingDataEvent.DropAppend -> notifyItemRangeRemoved(event.startIndex, event.dropCount)
            }
        }
    }

    /** Diffs the old and the new rows with the adapter's ItemCallback and notifies the differences. */
    private fun dispatchRefresh(old: PlaceholderPaddedList<T>, new: PlaceholderPaddedList<T>) {
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.dataCount
            override fun getNewListSize() = new.dataCount
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                diffCallback.areItemsTheSame(old.getItem(oldItemPosition), new.getItem(newItemPosition))

            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
                diffCallback.areContentsTheSame(old.getItem(oldItemPosition), new.getItem(newItemPosition))
        }, true).dispatchUpdatesTo(this)
    }

    /**
     * Shows [pagingData] in place of what was shown before, collecting it until it is replaced
     * by a newer one or the caller's coroutine is cancelled; so it suspends for that long.
     */
    suspend fun submitData(pagingData: PagingData<T>) {
        presenter.collectFrom(pagingData)
    }

    /** The item at [position]; marks the row as shown, so the next page loads as the end nears. */
    protected fun getItem(position: Int): T? = presenter[position]

    /** A copy of the rows presented now. */
    fun snapshot(): ItemSnapshotList<T> = presenter.snapshot()

    override fun getItemCount(): Int = presenter.size

    /** Calls [listener] with the current load states and again whenever they change. */
    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        presenter.addLoadStateListener(listener)
    }
}
