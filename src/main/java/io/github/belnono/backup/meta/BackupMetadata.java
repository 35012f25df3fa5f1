package io.github.belnono.backup.meta;

import io.github.belnono.CommandType;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so every value held here, including each entry of the sources list, must be
 * serializable as well.
 */
public interface BackupMetadata extends Serializable {


    String getUniqueCode();

    String getOrgIdProp();

    /**
     * get target id property
     *
     * @return
     */
    String getTargetIdProp();

    String getProcessBean();

    String getProcessMethod();

    /**
     * original mapper method first parameter
     *
     * @return
     */
    Object getOrgParam();

    /**
     * bean method invoke parameter
     *
     * @return
     */
    Object getRealParam();

    /**
     * get backup target class
     * @return
     */
    Class<?> getTarget();


    /**
     * view current CRUD all source data
     * @return
     */
    List<Object> getSources();


    /**
     * Parameter types used to pick among overloads of the process method.
     */
    Class<?>[] getArgs();


    CommandType getCommandType();


}
