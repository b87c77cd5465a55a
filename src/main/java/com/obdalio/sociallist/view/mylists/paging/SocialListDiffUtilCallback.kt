package com.obdalio.sociallist.view.mylists.paging

import androidx.recyclerview.widget.DiffUtil
import com.obdalio.sociallist.view.mylists.SocialListViewModel

/**
 * Rows are the same list when their ids match; their contents when the lists are equal.
 */
object SocialListDiffUtilCallback : DiffUtil.ItemCallback<SocialListViewModel>() {

    override fun areItemsTheSame(oldItem: SocialListViewModel, newItem: SocialListViewModel): Boolean =
        oldItem.socialList.id == newItem.socialList.id

    override fun areContentsTheSame(oldItem: SocialListViewModel, newItem: SocialListViewModel): Boolean =
        oldItem.socialList == newItem.socialList && oldItem.isPickable == newItem.isPickable
}
