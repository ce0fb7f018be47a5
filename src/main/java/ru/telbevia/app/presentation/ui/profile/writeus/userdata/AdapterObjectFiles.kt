/*
 * Lists attached files above a trailing "add file" tile in a RecyclerView, with an optional limit
 * on the number of files. The backing list holds file models plus one null entry, always kept last
 * while shown, and the view type is chosen by whether an entry is null. addFile puts new files
 * first and drops the tile once the limit is reached. Removing a file from its row puts the tile
 * back when space frees up. The owner reads the files through copyFiles, and setLoading blocks the
 * tile's clicks.
 */
package ru.telbevia.app.presentation.ui.profile.writeus.userdata

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.telbevia.app.databinding.ItemAddFileBinding
import ru.telbevia.app.databinding.ItemFileBinding
import ru.telbevia.app.presentation.global.adapters.viewholders.BaseViewHolder
import ru.telbevia.core_ui.inflater
import ru.telbevia.domain.models.domain.UniqueFileHolderModel

class AdapterObjectFiles(
    private val addNewFileClickListener: (() -> Unit),
    private val fileRemoveClickListener: (() -> Unit)? = null,
    private val availableFileCount: Int? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // A null entry stands for the "add file" item
    private val files: ArrayList<UniqueFileHolderModel?> by lazy(LazyThreadSafetyMode.NONE) { arrayListOf(null) }
    /**
     * While true, taps on the add tile are ignored; file removal is not affected.
     */
    private var loading = false

    override fun getItemCount() = files.size

    override fun getItemViewType(position: Int): Int {
        return when (files[position]) {
            null -> VIEW_TYPE_ADD
            else -> VIEW_TYPE_FILE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ADD -> AddFileViewHolder(
                ItemAddFileBinding.inflate(
                    parent.inflater(),
                    parent,
                    false,
                ),
                addNewFileClickListener
            )
            else -> FileViewHolder(
                ItemFileBinding.inflate(
                    parent.inflater(),
                    parent,
                    false,
                )
            )
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only file rows take item data; the add tile's click handler is set once when its holder
        // is created.
        if (holder is FileViewHolder) files[position]?.let { holder.setItem(it) }
    }


    fun addFile(file: UniqueFileHolderModel){
        files.add(0, file)
        notifyItemInserted(0)
        if(availableFileCount != null){
            // files.size - 1 is the file count while the tile is still last; for example, with a
            // limit of 3 the third file gives size 4, 3 == 3, and the tile is removed.
            if(availableFileCount == files.size - 1){
                files.removeLast()
                // After the removal, files.size equals the old index of the tile.
                notifyItemRemoved(files.size)
            }
        }

    }

    /**
     * Returns only the file models, without the null tile entry.
     */
    fun copyFiles() = files.filterNotNull() as ArrayList<UniqueFileHolderModel>

    /**
     * The count includes the add tile while it is shown.
     */
    fun getFileCount() = files.size

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }


    inner class FileViewHolder(private val binding: ItemFileBinding) :
        BaseViewHolder<UniqueFileHolderModel>(binding.root) {
        override fun setItem(item: UniqueFileHolderModel) {
            binding.nameDoc.text = item.file?.name.orEmpty()
            binding.removeFile.setOnClickListener {
                val position = adapterPosition
                // A repeated tap while the removal is still pending has no position
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                // The listener runs before the entry is removed, so it gets no data and sees the
                // list as it was before the removal.
                fileRemoveClickListener?.invoke()
                files.removeAt(position)
                notifyItemRemoved(position)

                if(availableFileCount != null){
                    // With a limit of 3 and three files there is no tile; removing one leaves size
                    // 2, 3 > 2, so the tile is appended at index 2.
                    if(availableFileCount > files.size && !files.contains(null)){
                        files.add(null)
                        notifyItemInserted(files.size - 1)
                    }
                }
            }
        }
    }

    inner class AddFileViewHolder(itemBinding: ItemAddFileBinding, private val addNewFileClickListener: (() -> Unit)) :
        RecyclerView.ViewHolder(itemBinding.root) {
        init {
            itemBinding.root.setOnClickListener {
                if (!loading) addNewFileClickListener.invoke()
            }
        }
    }

    private companion object {
        const val VIEW_TYPE_ADD = 0
        const val VIEW_TYPE_FILE = 1
    }
}
