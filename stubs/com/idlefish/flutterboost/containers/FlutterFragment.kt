// Stand-in for a Flutter page (a renderer): a placeholder that names the page.
package com.idlefish.flutterboost.containers

import android.graphics.Color
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

class FlutterFragment : Fragment() {

    /**
     * Shows the url as text, where FlutterBoost's fragment renders that Flutter page.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(inflater.context).apply {
            text = arguments?.getString("url")
            gravity = Gravity.CENTER
            setBackgroundColor(Color.DKGRAY)
            setTextColor(Color.WHITE)
        }

    class NewEngineFragmentBuilder {
        private var url = ""

        fun url(url: String) = apply { this.url = url }

        @Suppress("UNCHECKED_CAST")
        fun <T : FlutterFragment> build(): T = FlutterFragment().apply { arguments = Bundle().apply { putString("url", url) } } as T
    }
}
