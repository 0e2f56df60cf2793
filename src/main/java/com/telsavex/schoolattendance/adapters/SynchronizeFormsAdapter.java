package com.telsavex.schoolattendance.adapters;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.telsavex.schoolattendance.R;
import com.telsavex.schoolattendance.data.SQLite.StudentDataHelper;
import com.telsavex.schoolattendance.data.api.FormBuilderApi;
import com.telsavex.schoolattendance.data.local.AppPreferences;
import com.telsavex.schoolattendance.data.model.ExecResult;
import com.telsavex.schoolattendance.data.model.FormDataRequest;
import com.telsavex.schoolattendance.data.model.FormsDataResponseModel;
import com.telsavex.schoolattendance.data.model.StudentToSynchronize;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Row list for the forms sync screen; each row shows only the school name and a sync button, and a
 * successful sync removes the row.
 */
public class SynchronizeFormsAdapter extends
        RecyclerView.Adapter<SynchronizeFormsAdapter.ViewHolder> {

    private ArrayList<StudentToSynchronize> items;
    private Context context;
    private AlertDialog dialog;
    private LinearLayout nothingFormsPanel;
    private SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH);
    private TabHost.TabSpec spec;

    public SynchronizeFormsAdapter(Context context, ArrayList<StudentToSynchronize> items, AlertDialog dialog, LinearLayout nothingFormsPanel, TabHost.TabSpec spec) {
        this.context = context;
        this.items = items;
        this.dialog = dialog;
        this.nothingFormsPanel = nothingFormsPanel;
        this.spec = spec;
    }

    // holds a reference to each item of RecyclerView
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView schoolName, lastSync, attendancesTaken, attendancesDirty;
        private ImageView syncBtn;
        private LinearLayout optionsPanel;
        private Button markPresent, markAbsent;

        public ViewHolder(View itemLayoutView) {
            super(itemLayoutView);
            schoolName = (TextView) itemLayoutView.findViewById(R.id.synchronize_row_school);
            lastSync = (TextView) itemLayoutView.findViewById(R.id.synchronize_row_last_sync);
            attendancesTaken = (TextView) itemLayoutView.findViewById(R.id.synchronize_row_attendances);
            attendancesDirty = (TextView) itemLayoutView.findViewById(R.id.synchronize_row_attendances_dirty);
            syncBtn = (ImageView) itemLayoutView.findViewById(R.id.synchronize_row_sync);
            optionsPanel = (LinearLayout) itemLayoutView.findViewById(R.id.synchronize_row_options_panel);
            markPresent = (Button) itemLayoutView.findViewById(R.id.synchronize_row_mark_present);
            markAbsent = (Button) itemLayoutView.findViewById(R.id.synchronize_row_mark_absent);
        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public SynchronizeFormsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                 int viewType) {
        // create a new view
        View itemLayoutView = LayoutInflater.from(context).inflate(R.layout.synchronizestudent_row, parent, false);

        // create ViewHolder

        ViewHolder viewHolder = new ViewHolder(itemLayoutView);
        return viewHolder;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        final StudentToSynchronize s = items.get(position);

        // set the school name
        holder.schoolName.setText(s.getSchoolTitle());

        holder.syncBtn.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {

                // Shown before the task starts and hidden in onPostExecute on both success and
                // failure.
                dialog.show();

                SynchronizeForms sf = new SynchronizeForms();

                // The task gets the row position as params[0] and reads the row's school id from it;
                // the position is handed back through the result so the right row is removed.
                sf.execute(position);
            }
        });

        // This row layout only uses the name and sync button, so every other widget is hidden on
        // each bind.
        holder.markAbsent.setVisibility(View.GONE);
        holder.markPresent.setVisibility(View.GONE);
        holder.attendancesDirty.setVisibility(View.GONE);
        holder.attendancesTaken.setVisibility(View.GONE);
        holder.lastSync.setVisibility(View.GONE);
        holder.optionsPanel.setVisibility(View.GONE);
    }


    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every row reports the same id, 0.
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position gets its own view type, so a holder is never reused for a row at another
        // position.
        return position;
    }

    private class SynchronizeForms extends AsyncTask<Integer, Integer, ExecResult> {


        /**
         * Override this method to perform a computation on a background thread. The
         * specified parameters are the parameters passed to {@link #execute}
         * by the caller of this task.
         * <p>
         * This method can call {@link #publishProgress} to publish updates
         * on the UI thread.
         *
         * @param params The parameters of the task.
         * @return A result, defined by the subclass of this task.
         * @see #onPreExecute()
         * @see #onPostExecute
         * @see #publishProgress
         */
        @Override
        protected ExecResult doInBackground(Integer... params) {
            // Runs off the UI thread; any throw ends in a -1 result and the error toast.
            StudentDataHelper dh = new StudentDataHelper(context);

            ArrayList<FormDataRequest> request = new ArrayList<>();
            try {
                // If reading the pending forms fails, nothing is sent and the local forms are kept.
                request = dh.getFormsToSynchronize(items.get(params[0]).getSchoolID(), 0);

            } catch (Exception e) {
                return new ExecResult(-1, e.getMessage());
            }


            FormBuilderApi api = new FormBuilderApi();

            try {
                // we will send one school
                ExecResult result = api.SynchronizeForms(request, Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID), items.get(params[0]).getSchoolID());

                // A negative return from the server is passed straight back, so local data is kept
                // when the upload fails.
                if (result.getRetValue() < 0) {
                    return result;
                }

                // no need to keep synced data
                // clean that table

                dh.DeleteFormDataSchool(items.get(params[0]).getSchoolID());

                // now download fresh data to keep sqlite fresh

                FormsDataResponseModel fd = api.GetFormsData(items.get(params[0]).getSchoolID(), AppPreferences.getInstance(context).getSchoolYear());

                StudentDataHelper sdh = new StudentDataHelper(context);

                try {
                    // A failed refresh is ignored; the upload already succeeded and the row is
                    // still removed.
                    sdh.DownloadFormsData(fd);

                } catch (Exception ex) {
                    String msg = result.getMessage();
                }

                if (result.getRetValue() != -1) {
                    // At this point retValue is non-negative, so it is replaced with the row
                    // position for onPostExecute; for example, row 2 gives retValue 2.
                    result.setRetValue(params[0]);
                }

                return result;
            } catch (Exception e) {
                return new ExecResult(-1, "");
            }
        }

        /**
         * Runs on the UI thread before {@link #doInBackground}.
         *
         * @see #onPostExecute
         * @see #doInBackground
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * <p>Runs on the UI thread after {@link #doInBackground}. The
         * specified result is the value returned by {@link #doInBackground}.</p>
         * <p/>
         * <p>This method won't be invoked if the task was cancelled.</p>
         *
         * @param result The result of the operation computed by {@link #doInBackground}.
         * @see #onPreExecute
         * @see #doInBackground
         * @see #onCancelled(Object)
         */
        @Override
        protected void onPostExecute(ExecResult result) {
            // A value of 0 or more is the position of the synced row; a negative value means the
            // sync failed.
            if (result.getRetValue() >= 0) {
                items.remove(result.getRetValue());

                // Rebinding every row gives the click listeners the positions that apply after the
                // removal.
                notifyDataSetChanged();

                if (items.size() == 0) {
                    // The placeholder panel is shown once the last row has been removed.
                    nothingFormsPanel.setVisibility(View.VISIBLE);
                }

            } else {
                Toast.makeText(context,
                        "Connection error or service unavailable!",
                        Toast.LENGTH_SHORT)
                        .show();

            }


            dialog.dismiss();
        }
    }
}
