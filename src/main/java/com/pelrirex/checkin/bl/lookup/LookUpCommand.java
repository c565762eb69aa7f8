/*
 * Caches the user's command records and notifies the check-in presenter when new ones arrive.
 * Three loaders fill the same list: loadCommands registers a listener scoped to a date string,
 * getAll registers an unscoped one, and getMyCommand fetches one date's commands once. Each
 * callback replaces the whole list. The first successful callback only sets the application's
 * command-listener flag. Later callbacks ask the presenter to refresh downloads when the first
 * command is flagged marketing or slideshow. Errors remove the listener and post a toast.
 */
package com.pelrirex.checkin.bl.lookup;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.google.firebase.firestore.DocumentChange;
import com.pelrirex.checkin.POSApplication;
import com.pelrirex.checkin.model.CommandBaseModel;
import com.pelrirex.checkin.repository.ICommandRepository;
import com.pelrirex.checkin.ui.checkin.CheckInPresenter;
import com.pelrirex.checkin.util.RetroStream;
import com.pelrirex.checkin.util.ToastService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

public class LookUpCommand implements IBaseLookup<CommandBaseModel>, ICallBackService<List<CommandBaseModel>> {

    public List<CommandBaseModel> commandBaseModels;
    public ICommandRepository commandRepository;
    /**
     * Set through setDashboardPresenter; while null, later callbacks only update the cache.
     */
    public CheckInPresenter checkInPresenter;

    @Inject
    public LookUpCommand(@Named("commandRepository") ICommandRepository commandRepository) {
        this.commandRepository = commandRepository;
        commandBaseModels = new ArrayList<>();
    }

    /**
     * The date string is used only on the listener path; with hasListener false it is ignored and
     * every command for the user is fetched.
     */
    public void loadCommands(String todayInStringFormat, boolean hasListener) throws Exception {
        try {
            if (hasListener) {
                commandRepository.setListener(todayInStringFormat, this, CommandBaseModel.class, POSApplication.POSApp.getUid());
            } else {
                this.commandBaseModels = commandRepository.getAll(POSApplication.POSApp.getUid());
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    @Override
    public void getAll(boolean useListener) throws Exception {
        try {
            if (useListener) {
                commandRepository.loadLookUps(this, CommandBaseModel.class, POSApplication.POSApp.getUid());
            } else {
                this.commandBaseModels = commandRepository.getAll(POSApplication.POSApp.getUid());
            }
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    public List<CommandBaseModel> getCommandBaseModels() {
        return commandBaseModels;
    }

    public void getMyCommand(String todayInStringFormat)throws Exception{
        try {
            // Overwrites whatever the listener or getAll stored, so whichever loader ran last
            // decides what getItem sees.
            commandBaseModels = commandRepository.getCommand(todayInStringFormat, POSApplication.POSApp.getUid());
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    @Override
    public void killListener() {
        commandRepository.removeListener();
    }

    public void setDashboardPresenter(CheckInPresenter checkInPresenter) {
        this.checkInPresenter = checkInPresenter;
    }

    @Override
    public CommandBaseModel getItem(String key) throws Exception {
        try {
            List<CommandBaseModel> list = RetroStream.getStream(commandBaseModels)
                    .filter(o -> o.getId().equals(key)).collect(Collectors.toList());
            return list.size() > 0 ? list.get(0) : null;
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        }
    }

    @Override
    public void yourDataHasChanged(List<CommandBaseModel> list, DocumentChange.Type type, boolean isFirstTime, String errorMessage) {
        try {
            // Assigned before the error check, so an error callback also replaces the cache.
            commandBaseModels = list;
            if (!TextUtils.isEmpty(errorMessage)) {
                killListener();
                ToastService.postToastMessage(getClass().getName() + " - yourDataHasChanged");
            } else {
                // The first callback counts as the initial load and never triggers a download
                // refresh, even if its first command is flagged.
                if (isFirstTime) {
                    POSApplication.POSApp.getListenerDto().isCommand = true;
                } else {
                   if (checkInPresenter != null){
                       if (commandBaseModels != null && commandBaseModels.size() > 0) {
                           // Only the first command is checked; for example, a list whose second
                           // entry is marketing but whose first is neither causes no refresh.
                           if (commandBaseModels.get(0).getIsMarketing() || commandBaseModels.get(0).getIsSlideShow()) {
                               checkInPresenter.refreshDownloads();
                           }
                       }
                   }
                }
            }
        } catch (Exception e) {
            // Any exception, including one from the presenter, is printed and swallowed, so the
            // callback never throws back into the repository.
            e.printStackTrace();
        }
    }
}
