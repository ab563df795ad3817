/*
 * Lists a company's schedules in a recycler dialog styled with a Design, with an OK button that
 * does nothing extra. newInstance stores the company and, when one is given, the design in fields.
 * getRecyclerData copies company.getSchedules() into the inherited adapter, and the getters supply
 * the title, button texts, design and layout.
 */
package com.valteno.creatuaplicacion.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;

import com.valteno.creatuaplicacion.R;
import com.valteno.creatuaplicacion.global.model.Company;
import com.valteno.creatuaplicacion.global.model.Design;
import com.valteno.creatuaplicacion.global.model.Schedule;
import com.valteno.creatuaplicacion.ui.renderer.model.ScheduleListEntity;

/**
 * Dialog used to display schedule information.
 */
public class ScheduleDialogFragment extends RecyclerDialogFragment {

    /**
     * These defaults keep getDesign non-null when newInstance receives a null design.
     */
    Company company = new Company();
    Design design = new Design();

    /**
     * Creates a new instance of schedule dialog.
     *
     * @param company
     * @param design
     * @return the new instance.
     */
    public static ScheduleDialogFragment newInstance(Company company, Design design) {
        ScheduleDialogFragment scheduleDialogFragment = new ScheduleDialogFragment();
        Bundle args = new Bundle();
        // The arguments stay empty; company and design are held only in fields.
        scheduleDialogFragment.setArguments(args);
        scheduleDialogFragment.setCompany(company);
        if (design != null) {
            scheduleDialogFragment.setDesign(design);
        }
        return scheduleDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void getRecyclerData() {
        // Wraps each schedule in a ScheduleListEntity in list order and notifies the adapter once,
        // after all are added.
        for (Schedule schedule : company.getSchedules()) {
            adapter.add(new ScheduleListEntity(schedule));
        }
        adapter.notifyDataSetChanged();
    }

    @Override protected String getDialogTitle() {
        return "";
    }

    /**
     * Calls getActivity(), so the fragment must be attached.
     */
    @Override protected String getPositiveButtonText() {
        return getActivity().getString(R.string.ok);
    }

    @Override protected String getNegativeButtonText() {
        return "";
    }

    @Override protected void onPositiveButtonClicked() {

    }

    @Override protected void onNegativeButtonClicked() {

    }

    @Override protected Design getDesign() {
        return this.design;
    }

    public void setCompany(Company company) {
        this.company = company;
    }

    public void setDesign(Design design) {
        this.design = design;
    }

    @Override public int getLayoutId() {
        return R.layout.dialog_schedule;
    }
}
