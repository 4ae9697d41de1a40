/*
 * Shows email addresses in a RecyclerView, one email_row_item row per EmailData, with a check icon
 * visible on selected entries. EmailViewHolder reports row clicks to the EmailClickListener as an
 * adapter position. The adapter keeps the caller's list by reference, not as a copy, so later
 * edits to that list appear once the adapter is notified.
 */
package app.email

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.mfa3.SetupMfaFragment
import com.caldeto.tc2.customviews.TCTextView
import com.caldeto.tc2.mfa.data.model.response.EmailData
import com.northstar.connect.R

class EmailListAdapter(
    emailList: ArrayList<EmailData>,
    listener: SetupMfaFragment?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val emails: List<EmailData> = emailList
    /**
     * The constructor takes a SetupMfaFragment, which can be stored here only because it is an
     * EmailClickListener; null turns off click reporting.
     */
    val listener: EmailClickListener? = listener

    /* ========== VIEWHOLDER CLASS ========== */

    inner class EmailViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView), View.OnClickListener {
        val emailLabel: TCTextView = itemView.findViewById(R.id.label_email_id)
        val checkedIcon: ImageView = itemView.findViewById(R.id.image_email_checked)

        // Notify the listener of the clicked item position
        override fun onClick(view: View) {
            if (listener != null) {
                // adapterPosition is RecyclerView.NO_POSITION (-1) when the row is not bound to a
                // position, and that value is passed on unchanged.
                listener.onEmailClick(adapterPosition)
            }
        }

        init {
            itemView.setOnClickListener(this)
        }
    }

    /* ========== ON CREATE VIEW ========== */

    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.email_row_item, parent, false)
        return EmailViewHolder(view)
    }

    /* ========== BIND EMAIL TO VIEW ========== */

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = emails[position]
        // The cast holds because onCreateViewHolder only ever creates EmailViewHolder and there is
        // a single view type.
        val emailViewHolder = holder as EmailViewHolder

        emailViewHolder.emailLabel.text = model.emailAddress
        // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift when
        // selection changes.
        emailViewHolder.checkedIcon.visibility =
            if (model.selected) View.VISIBLE else View.INVISIBLE
    }

    /* ========== RETURN EMAILS LIST SIZE ========== */

    override fun getItemCount(): Int {
        return emails.size
    }

    /* ========== EMAIL CLICK LISTENER CALLBACK ========== */

    interface EmailClickListener {
        fun onEmailClick(position: Int)
    }
}
