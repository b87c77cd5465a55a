/*
 * DiffUtil calls areItemsTheSame first and asks areContentsTheSame only for pairs it judged the
 * same item, so each view model decides both answers.
 */
package com.obdalio.base.core

import android.annotation.SuppressLint

import androidx.recyclerview.widget.DiffUtil

/**
 * Compares [ListItemViewModel]s through their own [ListItemViewModel.isSameItemAs] and
 * [ListItemViewModel.isSameContentsAs].
 */
class ListItemDiffUtilItemCallback : DiffUtil.ItemCallback<ListItemViewModel>() {

    override fun areItemsTheSame(oldItem: ListItemViewModel, newItem: ListItemViewModel): Boolean = oldItem.isSameItemAs(newItem)

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: ListItemViewModel, newItem: ListItemViewModel): Boolean = oldItem.isSameContentsAs(newItem)
}
