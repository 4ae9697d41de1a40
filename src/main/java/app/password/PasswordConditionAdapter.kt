/*
 * Shows every PasswordRule as a row whose start icon is done or not_done. The rows come from the
 * enum's values in declaration order, and creating the adapter resets each rule's
 * conditionIsSatisfied to false. Binding reads isSatisfied each time, so icons change only when a
 * row is bound again.
 */
package app.password

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.caldeto.tc2.customviews.TCTextView
import com.northstar.connect.R

class PasswordConditionAdapter(val context: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * copyOf copies the array, not the constants, so each row refers to the single shared enum
     * instance.
     */
    val conditions: List<PasswordRule> = PasswordRule.values().copyOf().asList()

    init {
        for (password in conditions) {
            // Enum constants are shared across the app, so this reset also affects any other code
            // reading these rules.
            password.conditionIsSatisfied = false
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.list_item_checkbox_text, parent, false)
        return ConditionViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = conditions[position]
        // onCreateViewHolder creates only ConditionViewHolder, so this cast holds for every row.
        val conditionViewHolder = holder as ConditionViewHolder
        val condition = context.getString(item.condition)
        conditionViewHolder.conditionText.text = condition
        // The icon goes in the left slot; the three zeros leave top, right and bottom empty.
        conditionViewHolder.conditionText.setCompoundDrawablesWithIntrinsicBounds(
            if (item.isSatisfied)
                R.drawable.done else R.drawable.not_done, 0, 0, 0
        )
    }

    override fun getItemCount(): Int = conditions.size

    inner class ConditionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val conditionText: TCTextView =
            itemView.findViewById(R.id.tv_pwd_condition)
    }
}
