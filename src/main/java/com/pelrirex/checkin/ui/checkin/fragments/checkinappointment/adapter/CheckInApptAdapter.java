/*
 * Feeds appointment services into a list view, one row per service. getView inflates or reuses a
 * row and gets its holder from the view tag. It then sets the trimmed item name, the formatted
 * start time, and a staff name looked up by id in the employee list.
 */
package com.pelrirex.checkin.ui.checkin.fragments.checkinappointment.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.pelrirex.checkin.R;
import com.pelrirex.checkin.model.AppointmentServiceModel;
import com.pelrirex.checkin.model.EmployeeBaseModel;
import com.pelrirex.checkin.model.RetentionType;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.Utilities;

import java.util.Date;
import java.util.List;

public class CheckInApptAdapter extends BaseAdapter {
    public Context context;
    public List<AppointmentServiceModel> appointmentServices;
    public List<EmployeeBaseModel> lookupEmployees;
    public CheckInApptAdapter(Context context,
                              List<AppointmentServiceModel> appointmentServices,
                              List<EmployeeBaseModel> lookupEmployees) {
        this.context = context;
        this.appointmentServices = appointmentServices;
        this.lookupEmployees = lookupEmployees;
    }

    @Override
    public int getCount() {
        return appointmentServices.size();
    }

    @Override
    public Object getItem(int position) {
        return appointmentServices.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are just positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView,
                        ViewGroup parent) {

        View rowView = convertView;
        // reuse views
        if (rowView == null) {
            rowView = View.inflate(context, R.layout.item_check_in_appt, null);
            // The holder constructor binds the row's views and stores itself as the row's tag,
            // which is how the getTag call below finds it for both new and recycled rows.
            ViewHolder viewHolder = new ViewHolder(rowView);
        }
        ViewHolder holder = (ViewHolder) rowView.getTag();
        AppointmentServiceModel model = appointmentServices.get(position);
        holder.tvItemName.setText(model.getItemName().trim());
        holder.tvTime.setText(Utilities.formatCheckDefaultTime(new Date(model.getServiceStartTimeNum())));
        // Reset to the default text first because rows are recycled; otherwise a reused row would
        // keep the previous service's staff name.
        holder.tvNickName.setText(context.getString(R.string.next_available));
        // The name is replaced only when the retention type is not NON_REQUEST, the user id is
        // non-empty, an employee with that id exists, and the first match is not an
        // unassigned-appointment holder.
        if (!model.getRetentionType().equals(RetentionType.NON_REQUEST)) {
            if (!TextUtils.isEmpty(model.getUserInfo().getId())) {
                List<EmployeeBaseModel> listEmp = RetroStream.getStream(lookupEmployees).filter(x -> x.getId().equals(model.getUserInfo().getId())).collect(Collectors.toList());
                if (listEmp.size() > 0) {
                    if (!listEmp.get(0).getEmployeeSalon().getIsUnAssignApptHolder())
                        holder.tvNickName.setText(listEmp.get(0).getCustomerFacingName());
                }
            }
        }


        // Only the last row hides its divider; with three services, position 2 gets GONE and
        // positions 0 and 1 get VISIBLE, both set explicitly since rows are reused.
        if (position == appointmentServices.size() - 1) {
            holder.viewDivider.setVisibility(View.GONE);
        } else {
            holder.viewDivider.setVisibility(View.VISIBLE);
        }

        return rowView;
    }

    public static class ViewHolder {
        @BindView(R.id.tvItemName)
        public TextView tvItemName;
        @BindView(R.id.tvTime)
        public TextView tvTime;
        @BindView(R.id.view_divider)
        public View viewDivider;
        @BindView(R.id.tvNickName)
        public TextView tvNickName;
        public ViewHolder(View view){
            ButterKnife.bind(this, view);
            view.setTag(this);
        }
    }
}
