/*
 * Shows a web page whose title and address come from the launching intent. initView sets the
 * title, builds an AgentWeb view inside R.id.container with the project's CustomSettings and a
 * default progress indicator, and loads the page at once. layoutId names the layout the page is
 * built from.
 */
package com.prironor.jsjpcoach.ui.activity

import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import com.just.agentweb.AgentWeb
import com.prironor.jsjpcoach.R
import com.prironor.jsjpcoach.common.CustomSettings
import com.prironor.jsjpcoach.ui.base.activity.BaseVMActivity
import com.prironor.jsjpcoach.ui.base.viewmodel.BaseViewModel

/**
 * des: 网页详情: loads the intent extra "url" under the title extra "titleName".
 */
class HtmlLoadDetailActivity : BaseVMActivity<BaseViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        // A missing title extra becomes an empty title, and a missing url extra is passed on as an
        // empty string rather than null.
        initTitle(intent.getStringExtra("titleName") ?: "")
        // The web view fills the container below the title bar.
        AgentWeb.with(this)
            .setAgentWebParent(
                findViewById<LinearLayout>(R.id.container),
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            .useDefaultIndicator()
            .setAgentWebWebSettings(CustomSettings(this))
            .createAgentWeb()
            .ready()
            .go(intent.getStringExtra("url") ?: "")
    }

    override fun createObserver() {

    }

    override fun layoutId(): Int {
        return R.layout.activity_html_load_detail_layout
    }
}
