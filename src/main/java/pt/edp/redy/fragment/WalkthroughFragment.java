/*
 * Shows one page of a seven-page introduction walkthrough, chosen by a page index stored in the
 * fragment's arguments. newInstance stores the index, onCreate reads it back, and onCreateView
 * fills the image, title and description for that index.
 */
package pt.edp.redy.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import pt.edp.edpc.redy.R;

public class WalkthroughFragment extends Fragment {

    public static String POSITION_KEY = "POSITION";

     /**
      * Package-private page index, in the range 0 to 6 for a page with content.
      */
     int position;

    /**
     * The page index is stored in the Bundle under POSITION_KEY and read back in onCreate().
     */
    public static WalkthroughFragment newInstance(int pos) {
        WalkthroughFragment fragment = new WalkthroughFragment();

         Bundle args = new Bundle();
        args.putInt(POSITION_KEY, pos);
        fragment.setArguments(args);
        return fragment;
    }

     @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

         // Without arguments, for example when the constructor is called directly, position stays
         // 0 and the welcome page is shown.
         if (getArguments() != null) {
            position = getArguments().getInt(POSITION_KEY);
        }
     }

    @Nullable
     @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

         // The inflated view is not attached here, which the fragment framework needs because it
         // adds the view to the container itself.
         View layout = inflater.inflate(R.layout.fragment_walkthrough, container, false);

         ImageView image = layout.findViewById(R.id.image);
         TextView title = layout.findViewById(R.id.title_text);
         TextView description = layout.findViewById(R.id.description_text);

         // Each case sets all three views together. An index outside 0 to 6 leaves them with
         // whatever the layout defines.
         switch (position) {
            case 0:
                image.setImageResource(R.drawable.new_redy_logo);
                title.setText(R.string.walkthrough_welcome_title);
                description.setText(R.string.walkthrough_welcome_description);
                break;
            case 1:
                image.setImageResource(R.drawable.im_walkthrough_check);
                title.setText(R.string.walkthrough_check_title);
                description.setText(R.string.walkthrough_check_description);
                break;
            case 2:
                image.setImageResource(R.drawable.im_walkthrough_monitor);
                title.setText(R.string.walkthrough_monitor_title);
                description.setText(R.string.walkthrough_monitor_description);
                break;
            case 3:
                image.setImageResource(R.drawable.im_walkthrough_control);
                title.setText(R.string.walkthrough_control_title);
                description.setText(R.string.walkthrough_control_description);
                break;
             case 4:
                image.setImageResource(R.drawable.im_walkthrough_detail);
                title.setText(R.string.walkthrough_detail_title);
                description.setText(R.string.walkthrough_detail_description);
                break;
             case 5:
                image.setImageResource(R.drawable.im_walkthrough_programming);
                title.setText(R.string.walkthrough_programming_title);
                description.setText(R.string.walkthrough_programming_description);
                break;
             case 6:
                image.setImageResource(R.drawable.im_walkthrough_caracterization);
                title.setText(R.string.walkthrough_characterization_title);
                description.setText(R.string.walkthrough_characterization_description);
                 break;
        }

         return layout;
     }
}
