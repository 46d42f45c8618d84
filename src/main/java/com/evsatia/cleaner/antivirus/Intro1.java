/*
 * First intro page. It inflates its layout, keeps its two text views and wires its next label to
 * ask the hosting activity to switch to page 1. The host must be an Appintro, or the cast throws
 * ClassCastException.
 */
package com.evsatia.cleaner.antivirus;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class Intro1 extends Fragment {
    TextView txtHowWork,txtHow;
    TextView next;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Inflates with attachToRoot false, because the fragment manager adds the returned view to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View v= inflater.inflate(R.layout.fragment_intro1, container, false);
        txtHowWork = (TextView)v.findViewById(R.id.txt_howWork);
        txtHow = (TextView)v.findViewById(R.id.txt_how);

        next = (TextView)v.findViewById(R.id.n1);

        // Passes index 1 here, while Intro2 passes 2.
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Appintro)getActivity()).switchFragment(1);
            }
        });

        return v;
    }
}
