/*
 * Footer for a paged list that shows a progress bar while a page loads. Otherwise it shows an
 * error message and a retry button that calls the supplied lambda.
 */
package com.torronix.paging

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.torronix.databinding.ProgressLayoutViewBinding

class FooterLoadAdapter(private val retry: () -> Unit) :
    LoadStateAdapter<FooterLoadAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        with(holder.loadStateViewBinding) {
            // With the default LoadStateAdapter rules this item appears only for Loading and
            // Error, so the non-Loading branch is in practice the error view.
            loadStateRetry.isVisible = loadState !is LoadState.Loading
            loadStateErrorMessage.isVisible = loadState !is LoadState.Loading
            loadStateProgress.isVisible = loadState is LoadState.Loading
            // The text is set only for errors, so other states keep whatever text was shown last.
            if (loadState is LoadState.Error) {
                loadStateErrorMessage.text = loadState.error.localizedMessage
            }

            // The listener is set again on every bind, so a recycled holder always calls this
            // adapter's retry.
            loadStateRetry.setOnClickListener {
                retry.invoke()
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        loadState: LoadState
    ): LoadStateViewHolder {
        val binding = ProgressLayoutViewBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return LoadStateViewHolder(binding)
    }


    /**
     * The holder exposes its binding so onBindViewHolder can reach the footer views directly.
     */
    class LoadStateViewHolder(val loadStateViewBinding: ProgressLayoutViewBinding) :
        RecyclerView.ViewHolder(loadStateViewBinding.root)
}
