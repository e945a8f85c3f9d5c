/*
 * Shows one house's name and address, looked up by id among the houses held by the storage
 * manager. newInstance stores the id in the fragment's arguments. onViewCreated binds the two text
 * views, and each onResume reads the id again and fills them. Changes to the stored houses
 * therefore appear whenever the fragment returns to the foreground.
 */
package pt.edp.redy.view.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import pt.com.calrozo.redydata.model.HouseInfo as House
import pt.edp.redy.EdpRedyApplication
import pt.edp.edpc.redy.R

class HouseFragment: Fragment() {

    /**
     * Nullable, so setTitle and setSubtitle do nothing until onViewCreated has bound the views.
     */
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null

    private var houseId : String? = null

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_house, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView = view.findViewById(R.id.title)
        subtitleView = view.findViewById(R.id.subtitle)
    }

    override fun onResume() {
        super.onResume()

        arguments?.let<Bundle, Unit> {
            // A missing argument becomes the empty string, which skips the lookup.
            houseId = it.getString(PARAM, "")
            if(houseId?.isNotEmpty() == true){
                val house = findHouse(houseId ?: "")
                // An unknown id leaves the texts as the layout set them. A null name or address
                // shows as empty.
                if(house != null) {
                    setTitle(house.name ?: "")
                    setSubtitle(house.address ?: "")
                }
            }
        }
    }

    private fun setTitle(title: String){
        titleView?.text = title
    }

    private fun setSubtitle(subtitle: String){
        subtitleView?.text = subtitle
    }

    private fun findHouse(houseId: String): House? {
        // Returns the first house whose id matches, or null when no house matches or storage holds
        // no houses.
        return EdpRedyApplication
            .getStorageManagerInstance().houses?.firstOrNull { it.houseId == houseId }
    }

    companion object {
        private const val PARAM = "houseId"

        fun newInstance(houseId: String): HouseFragment{
            return HouseFragment().apply {
                arguments = Bundle().apply {
                    putString(PARAM, houseId)
                }
            }
        }
    }
}
