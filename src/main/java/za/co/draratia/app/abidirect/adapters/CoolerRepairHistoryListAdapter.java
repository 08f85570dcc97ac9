/*
 * Binds cooler repair history records to list rows and caches views in a ViewHolder. Each row
 * shows the employee, coding, fault, asset, SAP status and notification number, dates, id and
 * failure reason. A missing SAP notification number switches the row to a failure layout with a
 * red asset section and a warning icon. Otherwise the asset section takes the record's colour code
 * or a default colour. Backgrounds alternate between white and faded blue by position.
 */
package za.co.draratia.app.abidirect.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.beans.CoolerRepairHistory;

public class CoolerRepairHistoryListAdapter extends BaseAdapter {
    private Context mContext;
    private List<CoolerRepairHistory> mItems;

    /**
     * Overwritten on every bind and read only inside getView.
     */
    private String sapNotificationValue = "";

    private ViewGroup mFailureResaonGroup;
    private ViewGroup mSapNotificationNo;
    private ViewGroup mAssetNo;

    public CoolerRepairHistoryListAdapter(Context ctx, List<CoolerRepairHistory> items) {
        super();
        this.mContext = ctx;
        this.mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = layoutInflater.inflate(R.layout.cooler_repair_history_list_item, parent, false);
            holder = new ViewHolder();

            holder.employeeNumber = convertView.findViewById(R.id.cooler_repair_history_ls_tv_employee);
            holder.coding = convertView.findViewById(R.id.cooler_repair_history_ls_tv_coding);
            holder.faultDescription = convertView.findViewById(R.id.cooler_repair_history_ls_tv_fault_rescription);
            holder.sapStatus = convertView.findViewById(R.id.cooler_repair_history_ls_tv_sap_status);
            holder.sapNotificationNumber = convertView.findViewById(R.id.cooler_repair_history_ls_tv_sap_notification_number);
            holder.sapResponseDate = convertView.findViewById(R.id.cooler_repair_history_ls_tv_sap_response_date);
            holder.reportDate = convertView.findViewById(R.id.cooler_repair_history_ls_tv_report_date);
            holder.nsfaId = convertView.findViewById(R.id.cooler_repair_history_ls_tv_nfsa_id);
            holder.assetNumber = convertView.findViewById(R.id.cooler_repair_history_ls_tv_asset_number);
            holder.failureReason = convertView.findViewById(R.id.cooler_repair_history_ls_tv_sap_failure_reason);
            holder.linearFailureReason = convertView.findViewById(R.id.linear_failure_reason);
            holder.linearSapNotificationNumber = convertView.findViewById(R.id.linear_sap_response_date);
            holder.linearAseet = convertView.findViewById(R.id.linear_asset_number);
            holder.exclamationImage = convertView.findViewById(R.id.img_exclamation);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The alternating colour is set on every bind because recycled rows keep their previous
        // colour.
        if (position % 2 == 0) {
            convertView.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));
        } else {
            convertView.setBackgroundColor(mContext.getResources().getColor(R.color.faded_blue));
        }

        CoolerRepairHistory item = mItems.get(position);
        // Formatting with "%s" turns a null value into the text "null", which is why the
        // notification check below compares against "null".
        holder.employeeNumber.setText(String.format("%s", item.getEmployeeNumber()));
        holder.coding.setText(String.format("%s", item.getCoding()));
        holder.faultDescription.setText(String.format("%s", item.getFaultDescription()));
        holder.assetNumber.setText(String.format("%s", item.getAssetNumber()));
        holder.sapStatus.setText(String.format("%s", item.getSapStatus()));
        holder.sapNotificationNumber.setText(String.format("%s", item.getSapNotificationNumber()));

        // The check reads back the text just displayed, so a null notification number arrives here
        // as "null".
        sapNotificationValue = holder.sapNotificationNumber.getText().toString();

        // A notification counts as missing when the text is "999999999999", empty or "null". The
        // row then shows "Could not create notification", reveals the failure reason section,
        // hides the response date section, paints the asset section red and shows the warning
        // icon.
        if (sapNotificationValue.equals("999999999999") || sapNotificationValue.equals("") || sapNotificationValue.isEmpty() || sapNotificationValue.equals("null")) {
            holder.sapNotificationNumber.setText("Could not create notification");
            holder.linearFailureReason.setVisibility(View.VISIBLE);
            holder.linearSapNotificationNumber.setVisibility(View.GONE);
            holder.linearAseet.setBackgroundColor(mContext.getResources().getColor(R.color.abi_red));
            holder.exclamationImage.setVisibility(View.VISIBLE);
        } else {
            // A colour code is used only when it is non-null, non-empty and not the text "null".
            // Color.parseColor accepts forms such as "#FF0000" and throws IllegalArgumentException
            // on text it cannot parse.
            if (item.getColourCode() != null && !item.getColourCode().equals("") && !item.getColourCode().isEmpty() && !item.getColourCode().equals(null) && !item.getColourCode().equals("null")) {

                holder.linearFailureReason.setVisibility(View.GONE);
                holder.linearSapNotificationNumber.setVisibility(View.VISIBLE);
                String mystring = item.getColourCode();
                holder.linearAseet.setBackgroundColor(Color.parseColor(mystring));
                holder.exclamationImage.setVisibility(View.GONE);
            } else {
                // Each branch sets every visibility and the asset colour, so a recycled row
                // carries no state over from the item it showed before.
                holder.linearFailureReason.setVisibility(View.GONE);
                holder.linearSapNotificationNumber.setVisibility(View.VISIBLE);
                holder.linearAseet.setBackgroundColor(mContext.getResources().getColor(R.color.asset_desc_background));
                holder.exclamationImage.setVisibility(View.GONE);
            }
        }

        // These fields show "null" when the value is missing, because they use the same "%s"
        // formatting.
        holder.sapResponseDate.setText(String.format("%s", item.getSapResponseDate()));
        holder.reportDate.setText(String.format("%s", item.getReportDate()));
        holder.nsfaId.setText(String.format("%s", item.getNfsaId()));
        holder.failureReason.setText(String.format("%s", item.getFailureReason()));


        return convertView;
    }

    /**
     * Holds the row's views after one lookup per inflated row.
     */
    private static final class ViewHolder {
        TextView employeeNumber;
        TextView coding;
        TextView faultDescription;
        TextView sapStatus;
        TextView sapNotificationNumber;
        TextView sapResponseDate;
        TextView reportDate;
        TextView nsfaId;
        TextView assetNumber;
        TextView failureReason;
        ViewGroup linearFailureReason;
        ViewGroup linearSapNotificationNumber;
        ViewGroup linearAseet;
        ImageView exclamationImage;
    }
}
