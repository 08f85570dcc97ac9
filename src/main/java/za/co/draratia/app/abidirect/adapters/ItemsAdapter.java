package za.co.draratia.app.abidirect.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import za.co.draratia.app.abidirect.AbiApplication;
import za.co.draratia.app.abidirect.R;
import za.co.draratia.app.abidirect.activities.CoolerHistoryActivity;
import za.co.draratia.app.abidirect.activities.CoolerRepairActivity;
import za.co.draratia.app.abidirect.activities.FastOrderCaptureActivity;
import za.co.draratia.app.abidirect.activities.FutureCallDatesActivity;
import za.co.draratia.app.abidirect.activities.NewCoolerOptionsActivity;
import za.co.draratia.app.abidirect.activities.NewMediaActivity;
import za.co.draratia.app.abidirect.activities.NewOrderActivity;
import za.co.draratia.app.abidirect.activities.NoOrderActivity;
import za.co.draratia.app.abidirect.activities.OrderHistoryActivity;
import za.co.draratia.app.abidirect.activities.RedmartCategoriesActivity;
import za.co.draratia.app.abidirect.activities.SalesVolumeMainActivity;
import za.co.draratia.app.abidirect.activities.StockTakeActivity;
import za.co.draratia.app.abidirect.activities.TurnAroundTimeActivity;
import za.co.draratia.app.abidirect.beans.Item;
import za.co.draratia.app.abidirect.beans.db.CreditData;
import za.co.draratia.app.abidirect.beans.db.Pda;
import za.co.draratia.app.abidirect.beans.db.RedScore;
import za.co.draratia.app.abidirect.fragments.CrmFormsFragment;
import za.co.draratia.app.abidirect.utils.SessionManager;
import za.co.draratia.app.abidirect.utils.Utils;

/**
 * Tile grid of the outlet hub. A tile's label decides what a tap opens. Tiles that CrmHomeFragment
 * shows with a greyed icon do nothing, like the disabled buttons of the legacy dashboard.
 */
public class ItemsAdapter extends RecyclerView.Adapter<ItemsAdapter.holder> {

    private static final String FAILED = "Failed to retrieve data";

    private List<Item> items;
    private Context context;

    public ItemsAdapter(List<Item> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public holder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.card_items, viewGroup, false);
        return new holder(view);
    }

    @Override
    public void onBindViewHolder(holder holder, int position) {
        final Item item = items.get(position);
        holder.name.setText(item.getName());
        holder.image.setImageResource(item.getImage());

        // Tasks record their completion under the tile label (Utils.saveCompleteModule), so a
        // tile done today for this outlet shows the tick.
        SessionManager sm = new SessionManager(context);
        boolean done = AbiApplication.db.completeModuleDAO()
                .getByAccountModuleDate(sm.getAccount(), item.getName(), Utils.toSimpleDate(new Date())).size() > 0;
        holder.completed.setVisibility(done ? View.VISIBLE : View.GONE);

        holder.containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                open(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private boolean is(String name, int label) {
        return name.equals(context.getString(label));
    }

    private void start(Class<?> activity) {
        context.startActivity(new Intent(context, activity));
    }

    private void open(Item item) {
        int image = item.getImage();
        if (image == R.drawable.ic_new_order_vec_disabled || image == R.drawable.ic_no_cooler_vec
                || image == R.drawable.ic_freezer_repair_disabled || image == R.drawable.ic_no_los) {
            return;
        }

        String name = item.getName();
        if (is(name, R.string.newOrder)) {
            // Yes opens fast order capture, and No opens the regular new order screen.
            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setMessage("Use fast capture mode?");
            builder.setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    start(NewOrderActivity.class);
                }
            });
            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    start(FastOrderCaptureActivity.class);
                }
            });
            builder.show();
        } else if (is(name, R.string.noOrder)) {
            start(NoOrderActivity.class);
        } else if (is(name, R.string.stockTake)) {
            start(StockTakeActivity.class);
        } else if (is(name, R.string.coolerVerify)) {
            start(NewCoolerOptionsActivity.class);
        } else if (is(name, R.string.coolerRepair)) {
            start(CoolerRepairActivity.class);
        } else if (is(name, R.string.coolerHistory)) {
            start(CoolerHistoryActivity.class);
        } else if (is(name, R.string.callDate)) {
            start(FutureCallDatesActivity.class);
        } else if (is(name, R.string.salesVolume)) {
            start(SalesVolumeMainActivity.class);
        } else if (is(name, R.string.media)) {
            openMedia();
        } else if (is(name, R.string.orderHistory)) {
            start(OrderHistoryActivity.class);
        } else if (is(name, R.string.los)) {
            openLos();
        } else if (is(name, R.string.turnTime)) {
            start(TurnAroundTimeActivity.class);
        } else if (is(name, R.string.redmartOrder)) {
            start(RedmartCategoriesActivity.class);
        } else {
            showValues(name);
        }
    }

    /**
     * As the legacy forms page: with an empty media table nothing is opened, and Retry reloads it
     * with that page's own refreshData task. The hub's media screen is the card grid NewMediaActivity.
     */
    private void openMedia() {
        if (AbiApplication.db.mediaDAO().getAll().size() > 0) {
            start(NewMediaActivity.class);
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Oops! Something went wrong with getting media data.");
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                ((Activity) context).onBackPressed();
            }
        });
        builder.setPositiveButton("Retry", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                new CrmFormsFragment.RefreshTask(context).execute();
            }
        });
        builder.show();
    }

    /**
     * As the legacy dashboard's Look of Success button: opens the outlet's LOS file from
     * Downloads/los_media/los in a viewer app. A missing file, or one older than the outlet's
     * date_modified, is offered for download instead.
     */
    private void openLos() {
        SessionManager sm = new SessionManager(context);
        final String link = sm.getOutletInfo().getLos_link();
        final String name = link.substring(link.lastIndexOf('/'));
        final File path = new File("/storage/emulated/0/" + Environment.DIRECTORY_DOWNLOADS + "/los_media/los/", name);
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date modifiedDate = null;
        Date fileDate = null;
        try {
            fileDate = df.parse(df.format(new Date(path.lastModified())));
            modifiedDate = df.parse(sm.getOutletInfo().getDate_modified());
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (path.exists() && (modifiedDate == null || !modifiedDate.after(fileDate))) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.fromFile(path));
                context.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                builder.setTitle("Download");
                builder.setMessage("Do you want to download PDF Viewer?");
                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int i) {
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                    "https://play.google.com/store/apps/details?id=com.google.android.apps.pdfviewer&hl=en")));
                        } catch (ActivityNotFoundException e) {
                            // No store app: the tap does nothing.
                        }
                    }
                });
                builder.setNegativeButton("NO", null);
                builder.show();
            }
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("Download");
        builder.setMessage((path.exists() ? "Re-download: File has been modified" : "File does not exist")
                + ", click the button below to download the LOS file. \n Check the download progress on the task bar, then retry...");
        builder.setCancelable(false);
        builder.setPositiveButton("Download", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The stale copy goes first so the new download takes its name.
                path.delete();
                try {
                    Utils.downloadLOSImage(context, link, name);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.show();
    }

    /**
     * Other tab: shows the outlet's action point, credit, RED score, PDA or LSM text, worded as the
     * legacy dashboard list words them.
     */
    private void showValues(String name) {
        SessionManager sm = new SessionManager(context);
        List<String> lines = new ArrayList<>();
        List<CreditData> credit = AbiApplication.db.creditDataDAO().getAll();

        if (is(name, R.string.actionPoint)) {
            lines.add(sm.getActionPoint().isEmpty() ? "No Action Point For This Outlet" : sm.getActionPoint());
        } else if (is(name, R.string.lsm)) {
            lines.add(sm.getLsm() != null ? sm.getLsm() : "No LSM classification for this outlet");
        } else if (is(name, R.string.credit)) {
            for (CreditData cd : credit) {
                if ("No credit data found".equals(cd.getCredit_limit()) || FAILED.equals(cd.getCredit_limit())) {
                    lines.add(cd.getCredit_limit());
                } else {
                    lines.add("Available Credit: " + cd.getAvailable_credit()
                            + "\nCredit Limit: " + cd.getCredit_limit()
                            + "\nLast Updated Date: " + cd.getCredit_stamp()
                            + "\nBlocking Status: " + cd.getBlocking_status());
                }
            }
        } else {
            // A failed credit fetch marks the RED score and PDA data as failed too.
            for (CreditData cd : credit) {
                if (FAILED.equals(cd.getCredit_limit())) {
                    lines.add(FAILED);
                }
            }
            if (is(name, R.string.redScore)) {
                for (RedScore rs : AbiApplication.db.redScoreDAO().getAll()) {
                    if ("No RED data found".equals(rs.getScore())) {
                        lines.add(rs.getScore());
                    } else {
                        lines.add("RED TIER: " + rs.getRedIndDescription()
                                + "\nRED SCORE: " + rs.getScore()
                                + "\nACTION 1: " + rs.getAction1()
                                + "\nACTION 2: " + rs.getAction2()
                                + "\nACTION 3: " + rs.getAction3());
                    }
                }
            } else if (is(name, R.string.pda)) {
                if ("No Data".equals(sm.getOutletPdaResponse())) {
                    lines.add("No PDAs for this outlet");
                }
                for (Pda pda : AbiApplication.db.pdaDAO().getAll()) {
                    if ("No PDAs for this outlet".equals(pda.getPdaCode())) {
                        lines.add(pda.getPdaCode());
                    } else {
                        lines.add(pda.getPdaCode()
                                + "\nMECHANICS: " + pda.getMechanics()
                                + "\nPRODUCT: " + pda.getProduct()
                                + "\nPACK: " + pda.getPack()
                                + "\nRRP: " + pda.getRrp()
                                + "\nPROMO PERIOD: " + pda.getStartDate() + " to " + pda.getEndDate()
                                + "\nPROMO MANAGER: " + pda.getNam()
                                + "\nPROMO NAME: " + pda.getCustomer()
                                + "\nPROMO DISCOUNT: " + pda.getPromoDiscount()
                                + "\nDEAL PERIOD: " + pda.getDealStartDate() + " to " + pda.getDealEndDate());
                    }
                }
            }
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(name);
        builder.setMessage(TextUtils.join("\n\n", lines));
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }

    public class holder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView image;
        ImageView completed;
        CardView containerView;

        public holder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.name);
            image = (ImageView) itemView.findViewById(R.id.image);
            completed = (ImageView) itemView.findViewById(R.id.completed);
            containerView = (CardView) itemView.findViewById(R.id.containerCard);
        }
    }
}
