/*
 * Checks that the backup annotations on a nested mapper interface and on an annotation type can be
 * read by reflection at runtime. It also pins the defaults of the members a caller leaves unset.
 */
package io.github.belnono.backup;

import io.github.belnono.backup.annotation.BackupListener;
import io.github.belnono.backup.annotation.BackupTarget;
import io.github.belnono.backup.event.BackupFilter;
import io.github.belnono.backup.event.BackupNotFilter;
import org.junit.Test;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

/**
 * Reads the backup annotations by reflection, as a caller does at runtime.
 */
public class BackupAnnotationTest {

    static class Row {
    }

    @BackupListener(value = @BackupTarget(value = Row.class, processBean = "rowBean"),
            selectMethod = "selectById")
    interface RowMapper {

        @BackupFilter(source = Row.class, id = "rowId", targetId = "copyId")
        void update(final Row row);

        @BackupNotFilter
        void delete(final Long id);

        void insert(final Row row);
    }

    /**
     * BackupTarget placed on an annotation type; the first test reads it back and expects Row as
     * its value.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @BackupTarget(Row.class)
    @interface RowTable {
    }

    @Test
    public void listenerAndTargetAreReadAtRuntime() {
        final BackupListener listener = RowMapper.class.getAnnotation(BackupListener.class);
        assertEquals("selectById", listener.selectMethod());
        // Neither id is set on RowMapper's listener, so id here and orgId below are the defaults
        // of the listener's and the target's id.
        assertEquals("id", listener.id());
        final BackupTarget target = listener.value();
        assertEquals(Row.class, target.value());
        assertEquals("orgId", target.id());
        assertEquals("rowBean", target.processBean());

        assertEquals(Row.class, RowTable.class.getAnnotation(BackupTarget.class).value());
    }

    @Test
    public void filtersAreReadFromMapperMethods() throws NoSuchMethodException {
        final BackupFilter filter = RowMapper.class.getMethod("update", Row.class)
                .getAnnotation(BackupFilter.class);
        assertEquals(Row.class, filter.source());
        assertEquals("rowId", filter.id());
        assertEquals("copyId", filter.targetId());
        // target and alias are not set on update's filter, so these two assertions fix their
        // defaults.
        assertEquals(Object.class, filter.target());
        assertEquals("", filter.alias());

        final Method delete = RowMapper.class.getMethod("delete", Long.class);
        assertNotNull(delete.getAnnotation(BackupNotFilter.class));
        assertNull(delete.getAnnotation(BackupFilter.class));
        // insert carries neither annotation, so both lookups return null; the example prints this
        // case as no rule.
        final Method insert = RowMapper.class.getMethod("insert", Row.class);
        assertNull(insert.getAnnotation(BackupFilter.class));
        assertNull(insert.getAnnotation(BackupNotFilter.class));
    }
}
