/*
 * Extends the shared repository contract for command models. getAll and getCommand read lists
 * under a parent key, and getCommand also takes an id. setListener registers a callback that
 * receives command lists.
 */
package com.pelrirex.checkin.repository;

import com.pelrirex.checkin.bl.lookup.ICallBackService;
import com.pelrirex.checkin.model.CommandBaseModel;

import java.util.List;
import java.util.concurrent.ExecutionException;

public interface ICommandRepository extends IBaseRepository<CommandBaseModel> {
    List<CommandBaseModel> getAll(final String parentKey) throws InterruptedException, ExecutionException;
    List<CommandBaseModel> getCommand(final String parentKey, String id) throws InterruptedException, ExecutionException;

    void setListener(String parentKey, ICallBackService<List<CommandBaseModel>> callBackService, Class<CommandBaseModel> modelClass, String id);

}
