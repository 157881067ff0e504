/*
 * Shows two lists. The first is a one-row list with the best level read from DataUtil. The second
 * lists document titles, and tapping a title opens its page in WebviewUrlActivity. Both lists use
 * row adapters built by rowAdapter. docs ties each title to its page, and the tap handler indexes
 * docs by row position, so rv2's rows and docs must stay in the same order.
 */
package com.zalrelio.zbthz.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalrelio.base.base.BaseActivityV
import com.zalrelio.base.base.BaseRVAdapter
import com.zalrelio.base.util.DataUtil
import com.zalrelio.zbthz.R
import com.zalrelio.zbthz.databinding.ActivityMaxLevelBinding
import com.zalrelio.zbthz.databinding.ActivityMaxLevelRvItemBinding
import com.zalrelio.zbthz.entity.KeyValueBean
import com.zalrelio.zbthz.widget.WebviewUrlActivity

/**
 * The menu: the best level, then the user terms and the agreement, each opening its page.
 */
class MenuActivity : BaseActivityV<ActivityMaxLevelBinding>() {
    // Each document's title and page.
    private val docs = listOf(
        R.string.user_tip to R.string.guide_user_url,
        R.string.user_agree_1 to R.string.guide_agreement_url
    )

    /**
     * Builds the screen's binding, which BaseActivityV then sets as content before init runs.
     */
    override fun setContentView(): ActivityMaxLevelBinding = ActivityMaxLevelBinding.inflate(layoutInflater)

    override fun init() {
        // The title bar shows the menu heading.
        binding.tblTitle.setTitle(getString(R.string.menu_zan))
        binding.rv1.layoutManager = LinearLayoutManager(mContext)
        // The best level is read once here, so the row keeps its value while the screen stays
        // open; for example, a stored best of 12 shows "12", and nothing saved shows "0".
        binding.rv1.adapter = rowAdapter(
            listOf(KeyValueBean(getString(R.string.max_level), DataUtil.readMaxScore(mContext).toString()))
        )
        binding.rv2.layoutManager = LinearLayoutManager(mContext)
        // One row per docs entry, carrying only the title text.
        binding.rv2.adapter = rowAdapter(docs.map { KeyValueBean(getString(it.first)) })
    }

    /**
     * Runs after init, so rv2 already holds the adapter this cast expects. A tap on row 1 opens
     * the agreement page under its own title.
     */
    override fun setListener() {
        (binding.rv2.adapter as BaseRVAdapter<*, *>).setOnItemClick { _, pos ->
            WebviewUrlActivity.startWebView(mContext, getString(docs[pos].second), getString(docs[pos].first))
        }
    }

    /**
     * A new anonymous adapter for each list; every row shows its bean's name and des.
     */
    private fun rowAdapter(rows: List<KeyValueBean>) =
        object : BaseRVAdapter<KeyValueBean, ActivityMaxLevelRvItemBinding>(mContext, rows) {
            override fun setBinding(inflater: LayoutInflater, parent: ViewGroup) =
                ActivityMaxLevelRvItemBinding.inflate(inflater, parent, false)

            override fun onBindHolder(adapterBinding: ActivityMaxLevelRvItemBinding, item: KeyValueBean, position: Int) {
                adapterBinding.tvName.text = item.name
                adapterBinding.tvDes.text = item.des
            }
        }
}
