/*
 * Copies the app's bundled data files to external storage when the build writes data there instead
 * of using expansion files, then hands control back to the hosting BaseActivity through
 * onAsyncTaskFinish. process decides whether copying is needed, checks free space and creates the
 * target directories. It then starts the background task built in the constructor. That task
 * writes each listed file and, on success, calls the same finish hook as the already-present path.
 */
package com.valvara.base.util;

import android.content.Context;

import com.valvara.base.activity.BaseActivity;
import com.valvara.base.vo.ApplicationDetails;

import java.io.File;
import java.util.ArrayList;

public class LessonsHandler {
    private final ArrayList<String> fileNamesToWrite;
    private final String parentDirectoryName;
    private final String dataDirectoryPath;
    private final String rootDirectoryPath;

    /**
     * Built once in the constructor, so process uses this one instance.
     */
    ValvaraAsyncTaskWithProgressDialog<Object, Integer, Boolean> task;
    private final Context context;
    public LessonsHandler(Context context, final ArrayList<String> fileNamesToWrite, final String rootDirectoryPath, final String dataDirectoryPath, final String parentDirectoryName) {
        this.fileNamesToWrite=fileNamesToWrite;
        this.parentDirectoryName=parentDirectoryName;
        this.dataDirectoryPath =dataDirectoryPath;
        this.rootDirectoryPath =rootDirectoryPath;
        // It must be a BaseActivity, because doNext casts it to one.
        this.context =context;
        setAsyncTask();
    }

    public void process() throws ValvaraException {
        // When either condition fails, process returns without copying and without calling doNext.
        if ( !ApplicationDetails.supportsExpansionFiles() && ApplicationDetails.writeDataToSDCard()) {

            // The parts are joined with no separator, so dataDirectoryPath must end in one for
            // this to name a subdirectory.
            final File dirToCheck = new File( dataDirectoryPath + parentDirectoryName);
            // If the directory already holds the expected number of data files, the copy is
            // skipped and the finish hook runs at once.
            if(Utils.dataExistsIntact(dirToCheck, ApplicationDetails.getDataFilesCount())) {
                doNext();
            }
            else {
                // Rounded up to whole megabytes: 1,572,864 bytes gives 2 MB, and 1 to 1,048,576
                // bytes give 1.
                final long neededMemoryInMB =(ApplicationDetails.getDataFilesSize()+1048575)/1048576;
                if(!Utils.isSpaceSufficientInExternalStorage( neededMemoryInMB)){

                    // On too little space it shows a quit dialog and returns, without calling
                    // doNext.
                    UIUtils.buildInfoAlertAndQuitDialog("Insufficient memory available on SD Card. Needed " + neededMemoryInMB+" MB",context).show();
                    return;
                }
                Utils.createFileIfNotExists( rootDirectoryPath);
                Utils.createFileIfNotExists( dataDirectoryPath);
                // This is the same path as dirToCheck, created after its parent paths.
                Utils.createFileIfNotExists( dataDirectoryPath + parentDirectoryName);
           // The argument is ignored, because doInBackground reads nothing from params.
           task.execute("");
            }

        }
    }

    private void doNext() {
        ((BaseActivity) context).onAsyncTaskFinish();
    }
    private void setAsyncTask() {
    task=       new ValvaraAsyncTaskWithProgressDialog<Object, Integer, Boolean>(context, "Loading all files please wait.....") {
            private String exceptionMessage;

            @Override
            public void onTaskFinish(Boolean result) {

                // The dialog is dismissed before the failure check, so it does not stay on screen
                // when the exception is thrown.
                progressDialog.dismiss();
                if(!result)
                throw new RuntimeException("An Exception occurred while writing files. Message=" + exceptionMessage);
                doNext();

            }

            @Override
            protected Boolean doInBackground(Object... params) {
                try{
                    // The loop stops at the first file that throws; files written before it stay
                    // on storage, and the result is false.
                    for (String fileName:fileNamesToWrite) {
                        // Each source is read at parentDirectoryName/fileName inside the app, and
                        // the copy is written under dataDirectoryPath.
                        Utils.readFileFromAppAndWriteFileToSDCard( parentDirectoryName + "/" + fileName, dataDirectoryPath);
                    }
                    return true;
                }
                catch (Exception ex)
                {
                    exceptionMessage = ex.getMessage();
                    return false;
                }
            }
        };

    }
}
