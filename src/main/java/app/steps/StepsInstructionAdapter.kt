/*
 * Binds numbered instruction steps into one row layout. Each model supplies string resource ids
 * for the title and the link, plus a step number. Link taps are forwarded to the listener with the
 * link's displayed text.
 */
package app.steps

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.genericlist.TCItemTouchAdapter
import com.northstar.connect.R

class StepsInstructionAdapter(private val dataList: ArrayList<StepsInstructionModel>,
                              private val listener: StepLinkListener?
) :
    TCItemTouchAdapter() {
    interface StepLinkListener {
        fun onLinkClick(link: CharSequence)
    }

    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): RecyclerView.ViewHolder {
        return StepViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.layout_steps_instruction_item,
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as StepViewHolder) {
            val model = dataList[position]

            val context = holder.itemView.context
            // title is a string resource id, resolved with getText so that styled text keeps its
            // spans.
            val title = context.resources.getText(model.title)

            titleView.text = title

            // A step number of 0 or more is shown and the title is enabled. A number of -1 or
            // below hides the number with INVISIBLE, which keeps its space, and disables the
            // title.
            if(model.stepNumber > -1) {
                stepNumberView.text = model.stepNumber.toString()
                stepNumberView.visibility = View.VISIBLE
                titleView.isEnabled = true
            } else {
                stepNumberView.visibility = View.INVISIBLE
                titleView.isEnabled = false
            }

            // -1 marks a step without a link, so the button is GONE and its text is not reloaded.
            linkButton.visibility = if(model.linkButton == -1) {
                View.GONE
            } else {
                View.VISIBLE
            }

            if(model.linkButton != -1) {
                linkButton.text = context.resources.getText(model.linkButton)
            }

            // The listener is set on every bind, and a GONE button receives no clicks.
            linkButton.setOnClickListener(this)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class StepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
        View.OnClickListener {
        val stepNumberView: TCTextView = itemView.findViewById(R.id.step_number_textview)
        val titleView: TCTextView = itemView.findViewById(R.id.tv_title)
        val linkButton: TCTextView = itemView.findViewById(R.id.link_button)

        override fun onClick(view: View?) {
            listener?.onLinkClick(linkButton.text)
        }
    }
}
