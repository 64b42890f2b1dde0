/*
 * Checks that PagingGenericAdapter gives unloaded positions their own view type and the no_data
 * layout. A fake PagingSource returns one Language with zero items before it and two after it. A
 * Pager with placeholders enabled feeds that source into the adapter on the main dispatcher. Once
 * the adapter reports three positions, the RecyclerView is measured and laid out by hand, so view
 * holders exist to inspect.
 */
package com.torronix.rules

import android.content.Context
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torronix.R
import com.torronix.StubBackend
import com.torronix.databinding.ItemLanguageBinding
import com.torronix.databinding.NoDataBinding
import com.torronix.models.Language
import com.torronix.paging.PagingGenericAdapter
import com.torronix.utils.AppController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.lang.ref.WeakReference

/** Lists: paging placeholders get the placeholder layout. */
@RunWith(RobolectricTestRunner::class)
class RulesListsTest {

    /**
     * Returns null when the view was not inflated through data binding.
     */
    private fun binding(view: View) = DataBindingUtil.getBinding<ViewDataBinding>(view)

    @Test
    fun pagingPlaceholdersGetThePlaceholderLayout() {
        val context: Context = RuntimeEnvironment.getApplication()
        AppController.context = WeakReference(context)
        val adapter = PagingGenericAdapter<Language>(R.layout.item_language, R.layout.no_data)
        val list = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }
        val source = object : PagingSource<Int, Language>() {
            override fun getRefreshKey(state: PagingState<Int, Language>): Int? = null
            override suspend fun load(params: LoadParams<Int>) =
                LoadResult.Page<Int, Language>(listOf(Language(language = "English")), null, null, 0, 2)
        }
        val scope = CoroutineScope(Dispatchers.Main)
        // collectLatest drops a stale PagingData if a newer one arrives before it is submitted.
        scope.launch { Pager(PagingConfig(1, enablePlaceholders = true)) { source }.flow.collectLatest { adapter.submitData(it) } }
        try {
            StubBackend.waitFor { adapter.itemCount == 3 }
            // The list is never attached to a window, so it has to be measured and laid out by
            // hand; without this, no view holders are bound.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 480, 2000)
            // The loaded row has view type 0, and both placeholders have -1.
            assertEquals(listOf(0, -1, -1), (0..2).map { adapter.getItemViewType(it) })
            val row = binding(list.findViewHolderForAdapterPosition(0)!!.itemView) as ItemLanguageBinding
            assertEquals("English", row.rvRadio.text.toString())
            assertTrue(binding(list.findViewHolderForAdapterPosition(2)!!.itemView) is NoDataBinding)
        } finally {
            // Cancelling stops the collector so it does not outlive the test.
            scope.cancel()
        }
    }
}
