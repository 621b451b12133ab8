/*
 * Shows one string, passed in through its arguments Bundle, as a large horizontally centered
 * TextView.
 */
package com.garneno.rzui.uidemo.tab

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment

private const val ARG_PARAM1 = "param1"

class TabFragment : Fragment() {

    companion object {

        /**
         * Stores str under ARG_PARAM1, the key onCreateView reads back.
         */
        fun newInstance(str: String): TabFragment {
            val args = Bundle()
            args.putString(ARG_PARAM1, str)
            val fragment = TabFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The return inside apply exits onCreateView with the TextView; return null is reached
        // only when arguments is null.
        arguments?.apply {
            val txt = getString(ARG_PARAM1)
            return TextView(requireContext()).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                text = txt
                textSize = 30f
            }
        }
        return null
    }

}
