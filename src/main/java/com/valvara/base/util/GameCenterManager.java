/*
 * Connects the app to Amazon GameCircle and wraps its achievement and leaderboard calls in static
 * helpers that share one client. setGameCircleClientIfNeeded must run first, because every other
 * public method reads agsGameClient, which is assigned only there. Each request sends a call and
 * attaches a callback that logs the outcome. Score submission is chained: the player's current
 * global score is fetched first, then submitNewScore sends the combined value. The two getters
 * return a static cache filled by earlier callbacks, so they lag one response behind.
 */
package com.valvara.base.util;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.amazon.ags.api.AGResponseCallback;
import com.amazon.ags.api.AGResponseHandle;
import com.amazon.ags.api.AmazonGames;
import com.amazon.ags.api.AmazonGamesCallback;
import com.amazon.ags.api.AmazonGamesClient;
import com.amazon.ags.api.AmazonGamesFeature;
import com.amazon.ags.api.AmazonGamesStatus;
import com.amazon.ags.api.achievements.Achievement;
import com.amazon.ags.api.achievements.AchievementsClient;
import com.amazon.ags.api.achievements.GetAchievementResponse;
import com.amazon.ags.api.achievements.GetAchievementsResponse;
import com.amazon.ags.api.achievements.UpdateProgressResponse;
import com.amazon.ags.api.leaderboards.GetPlayerScoreResponse;
import com.amazon.ags.api.leaderboards.LeaderboardsClient;
import com.amazon.ags.api.leaderboards.SubmitScoreResponse;
import com.amazon.ags.constants.LeaderboardFilter;
import com.valvara.base.provider.GameCenterDataHandler;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.EnumSet;
import java.util.List;

public class GameCenterManager {
    /**
     * Assigned only in onServiceNotReady and never reset in this class, so once any failure is
     * recorded, every later call to setGameCircleClientIfNeeded throws.
     */
    private static String reasonOfFailure;
    /**
     * Stays null until initialization; the submit, show and get methods dereference it without a
     * check.
     */
    private static AmazonGames agsGameClient=null;
 /**
  * Filled by the getAchievement callback; it stays null until the first response arrives.
  */
 static Achievement achievement=null;
   /**
    * Filled by the getAllAchievements callback; it stays null until the first response arrives.
    */
   static List<Achievement> achievements=null;

    public static void  setGameCircleClientIfNeeded(final Application application) throws ValvaraException {
        // Makes initialization happen at most once per process, while the failure check below
        // still runs on every call.
        if (agsGameClient == null) {
              final EnumSet<AmazonGamesFeature> agsGameFeatures;

                agsGameFeatures = EnumSet.of(AmazonGamesFeature.Achievements
                        , AmazonGamesFeature.Leaderboards);

            final AmazonGamesCallback agsGameCallback = new AmazonGamesCallback() {

                @Override
                public void onServiceReady() {
                    System.out.println("wrl service ready. Connected to Game Center");
                }

                @Override
                public void onServiceNotReady(AmazonGamesStatus reason) {
                    switch (reason) {
                        case CANNOT_BIND:
                            reasonOfFailure=" The service could not bind either because it does not exist, or permissions have not been granted. This will also occur when your game is executed on a non-fire device that does not have Amazon GameCircle installed.";
                            break;
                        case CANNOT_AUTHORIZE:
                            reasonOfFailure="The service could not authorize the client. This should only occur if the network is not available the first time the game attempts to connect";
                            break;
                        case NOT_AUTHORIZED:
                            reasonOfFailure="The game is not authorized to use the service. Check your package name and signature registered in the Developer's " +
                                    " Portal";
                            break;
                        case SERVICE_NOT_OPTED_IN:
                            reasonOfFailure="The device is not opted-in to use the service.";
                            break;
                        case NOT_AUTHENTICATED:
                            reasonOfFailure="The device is not registered with an account.Disable Amazon GameCircle features in Game UI.";
                            break;
                        default:
                            reasonOfFailure="Unknown Error";
                            break;
                    }
                    // Runs on whatever thread the library uses for the callback; the text is the
                    // same message later thrown as the ValvaraException.
                    UIUtils.toast(application.getApplicationContext(),reasonOfFailure,
                            Toast.LENGTH_LONG, Gravity.CENTER);
                }
            };
            // Logs the signing-certificate hashes before connecting, so they can be compared with
            // the signature that the NOT_AUTHORIZED message refers to.
            printSignature(application);

            agsGameClient = AmazonGamesClient.initialize(application, agsGameCallback,
                    agsGameFeatures);
        }
        // The reason is filled asynchronously by the callback, so this throws only for a failure
        // already reported when this line runs, possibly from an earlier call.
        if(reasonOfFailure!=null)
        throw new ValvaraException(reasonOfFailure);
    }

/**
 * Takes a SHA digest of each signing certificate of the installed package, Base64-encodes it and
 * writes one error-level log line per signature; it catches and logs every exception, so it never
 * stops initialization.
 */
private static void printSignature(Application application) {
    try
    {
        PackageInfo info = application.getPackageManager().getPackageInfo(application.getPackageName(),
                PackageManager.GET_SIGNATURES);
        for (Signature signature : info.signatures)
        {
            MessageDigest md = MessageDigest.getInstance("SHA");
            md.update(signature.toByteArray());
            String hash_key=new String(Base64.encode(md.digest(), 0));
            Log.e("wrl hash key", hash_key);
        }
    }
    catch (PackageManager.NameNotFoundException e)
    {
        Log.e("wrl name not found", e.toString());
    }
    catch (NoSuchAlgorithmException e)
    {
        Log.e("wrl no such an algorithm", e.toString());
    }
    catch (Exception e)
    {
        Log.e("wrl exception", e.toString());
    }
}

/**
 * Sends progress for one achievement and attaches a callback that only logs the result; the caller
 * gets no outcome.
 */
public static void submitAchievement(final String achievementID, final float percent){
    final AchievementsClient acClient = agsGameClient.getAchievementsClient();
    final AGResponseHandle<UpdateProgressResponse> handle = acClient.updateProgress(achievementID, percent);
    handle.setCallback(new AGResponseCallback<UpdateProgressResponse>() {
         @Override
        public void onComplete(UpdateProgressResponse result) {
             if (result.isError()) {
                System.out.println(" wrl error submitting achievement " + achievementID + ":" + percent + ":" + result);
            } else {
                 System.out.println(" wrl success submitting achievement   = " + achievementID + ":" + percent);
            }
        }
    });
}

public static void submitLeaderBoard(final GameCenterDataHandler.LeaderBoard leaderBoard, final long currentScore) {
       final LeaderboardsClient lbClient = agsGameClient.getLeaderboardsClient();
       // Reads the player's global all-time score first; on error only a log line is printed and
       // no score is submitted.
       lbClient.getLocalPlayerScore(leaderBoard.value,LeaderboardFilter.GLOBAL_ALL_TIME,null).setCallback(new AGResponseCallback<GetPlayerScoreResponse>() {
           @Override
           public void onComplete(GetPlayerScoreResponse result) {
               if(result.isError()){
                   System.out.println("wrl error getting score value="+result);
               }else{
                   submitNewScore(leaderBoard,currentScore,result.getScoreValue());
                    }
           }
       });
}

private  static void submitNewScore(final GameCenterDataHandler.LeaderBoard leaderBoard, final long currentScore, long pastScore){
    // Any non-positive past score is passed on as 0, so -5 becomes 0 before combining.
    if(pastScore <=0)
        pastScore = 0;
    // The submitted value is whatever GameCenterDataHandler.getNewScore derives from the
    // leaderboard, current score and past score, not currentScore itself.
    final long newScore = GameCenterDataHandler.getNewScore(leaderBoard, currentScore, pastScore);
    System.out.println("wrl past:current:new score="+leaderBoard.value + "=" + pastScore+":" + currentScore + ":" + newScore);
    final LeaderboardsClient lbClient = agsGameClient.getLeaderboardsClient();
    // newScore is final so the callback can include it in its log line.
    final AGResponseHandle<SubmitScoreResponse> handle =lbClient.submitScore(leaderBoard.value, newScore );
    handle.setCallback(new AGResponseCallback<SubmitScoreResponse>() {
        @Override
        public void onComplete(SubmitScoreResponse result) {
            if (result.isError()) {
                System.out.println(" wrl error submitting score " + leaderBoard.value + ":" + newScore + ":" + result);
            } else {
                System.out.println(" wrl success submitting score   = " + leaderBoard.value + ":" + newScore);
            }
        }
    });

}

public static void showGameCenter(Activity activity) {
    LeaderboardsClient lbClient = agsGameClient.getLeaderboardsClient();
    // Opens the GameCircle overlay that lists the leaderboards.
    lbClient.showLeaderboardsOverlay();
}

   // Returns the value cached by an earlier request; the new result arrives asynchronously.
   public static Achievement getAchievement(final String achievementID) {
       AchievementsClient acClient = agsGameClient.getAchievementsClient();
       AGResponseHandle<GetAchievementResponse> ach = acClient.getAchievement(achievementID);
       ach.setCallback(new AGResponseCallback<GetAchievementResponse>() {
           @Override
           public void onComplete(GetAchievementResponse getAchievementResponse) {
               System.out.println("wrl achievement " + getAchievementResponse.getAchievement());
               achievement=getAchievementResponse.getAchievement();
           }
       });
       return achievement;
   }


    /**
     * Like getAchievement, it returns the list from an earlier response, so the first call returns
     * null and the fresh list replaces the cache only when the callback fires.
     */
    public static List<Achievement> getAllAchievements() {
        AchievementsClient acClient = agsGameClient.getAchievementsClient();
        AGResponseHandle<GetAchievementsResponse> achs = acClient.getAchievements();
         achs.setCallback(new AGResponseCallback<GetAchievementsResponse>() {
            @Override
            public void onComplete(GetAchievementsResponse getAchievementsResponse) {
                System.out.println("wrl all achievements " + getAchievementsResponse.getAchievementsList());
                achievements=getAchievementsResponse.getAchievementsList();
            }
        });
            return achievements;
    }
}
