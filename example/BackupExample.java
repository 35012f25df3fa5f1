/*
 * Reads the backup rules declared on a mapper interface by reflection and prints them. It then
 * builds the metadata of one update and publishes a BEFORE event and then an AFTER event through a
 * publisher that prints them. OrderMetadata answers its getters from the listener annotation, plus
 * a row list and a command type passed to its constructor.
 */
import io.github.belnono.CommandType;
import io.github.belnono.backup.annotation.BackupListener;
import io.github.belnono.backup.annotation.BackupTarget;
import io.github.belnono.backup.event.BackupFilter;
import io.github.belnono.backup.event.BackupNotFilter;
import io.github.belnono.backup.event.DefaultBackupEvent;
import io.github.belnono.backup.event.publisher.BackupEventPublisher;
import io.github.belnono.backup.meta.BackupMetadata;
import io.github.belnono.event.EventPhase;

import java.io.Serializable;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * Uses the library as a caller would: reads a mapper's backup rules, builds the metadata of an
 * update and publishes its events before and after.
 */
public class BackupExample {

    /**
     * A row of the orders table.
     */
    public static class Order implements Serializable {

        /**
         * A fixed serial version keeps serialized rows readable across recompiles; rows travel
         * inside metadata, which the events must be able to serialize.
         */
        private static final long serialVersionUID = 1L;

        private final long orderId;
        private final int amount;

        public Order(final long orderId, final int amount) {
            this.orderId = orderId;
            this.amount = amount;
        }

        @Override
        public String toString() {
            // The publisher prints each row through this text, so the first event's list shows as
            // [Order{orderId=1, amount=10}, Order{orderId=2, amount=20}].
            return "Order{orderId=" + orderId + ", amount=" + amount + "}";
        }
    }

    /**
     * The mapper whose commands are backed up into orders.
     */
    @BackupListener(@BackupTarget(value = Order.class, id = "orderId"))
    public interface OrderMapper {

        /**
         * update the amount of an order
         */
        @BackupFilter(source = Order.class, id = "orderId", targetId = "orderId")
        int updateAmount(final Order order);

        /**
         * delete an order
         */
        @BackupNotFilter
        int deleteById(final Long orderId);
    }

    /**
     * The caller's metadata of one backup.
     */
    public static class OrderMetadata implements BackupMetadata {

        private static final long serialVersionUID = 1L;

        private final String uniqueCode;
        private final BackupListener listener;
        private final List<Object> sources;
        private final CommandType commandType;

        /**
         * Stores the list reference it is given, and getSources and getRealParam hand back that
         * same list.
         */
        public OrderMetadata(final String uniqueCode, final BackupListener listener,
                             final List<Object> sources, final CommandType commandType) {
            this.uniqueCode = uniqueCode;
            this.listener = listener;
            this.sources = sources;
            this.commandType = commandType;
        }

        @Override
        public String getUniqueCode() {
            return uniqueCode;
        }

        /**
         * The mapper-side key comes from the listener's own id and the target-side key from its
         * BackupTarget's id, so both follow the annotation on the mapper.
         */
        @Override
        public String getOrgIdProp() {
            return listener.id();
        }

        @Override
        public String getTargetIdProp() {
            return listener.value().id();
        }

        @Override
        public String getProcessBean() {
            return listener.value().processBean();
        }

        @Override
        public String getProcessMethod() {
            return listener.value().processMethod();
        }

        /**
         * Only the first row is returned, so an empty sources list makes this throw
         * IndexOutOfBoundsException.
         */
        @Override
        public Object getOrgParam() {
            return sources.get(0);
        }

        @Override
        public Object getRealParam() {
            return sources;
        }

        @Override
        public Class<?> getTarget() {
            return listener.value().value();
        }

        @Override
        public List<Object> getSources() {
            return sources;
        }

        @Override
        public Class<?>[] getArgs() {
            return listener.value().args();
        }

        @Override
        public CommandType getCommandType() {
            return commandType;
        }
    }

    /**
     * Runs the example.
     */
    public static void main(final String[] args) {
        final BackupListener listener = OrderMapper.class.getAnnotation(BackupListener.class);
        System.out.println("target class: " + listener.value().value().getSimpleName());
        // The listener's id is left unset, so this prints its default, which the annotation test
        // expects to be id: mapper id, target orderId.
        System.out.println("pk columns: mapper " + listener.id() + ", target " + listener.value().id());
        final Method[] methods = OrderMapper.class.getDeclaredMethods();
        // getDeclaredMethods returns methods in no fixed order, so sorting by name makes the
        // output repeatable, with deleteById before updateAmount.
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (final Method method : methods) {
            // A BackupFilter is checked first. updateAmount prints filtered by Order.orderId,
            // deleteById prints not filtered, and a method with neither annotation would print no
            // rule.
            final BackupFilter filter = method.getAnnotation(BackupFilter.class);
            System.out.println(method.getName() + ": " + (filter != null
                    ? "filtered by " + filter.source().getSimpleName() + "." + filter.id()
                    : method.isAnnotationPresent(BackupNotFilter.class) ? "not filtered" : "no rule"));
        }

        // The cast reaches the event phase through DefaultBackupEvent, so any other event type
        // published here would throw ClassCastException.
        final BackupEventPublisher publisher = event -> System.out.println(event.getEventUnique()
                + " " + event.getUniqueCode() + " " + ((DefaultBackupEvent) event).getEventPhase()
                + " " + event.getSource().getCommandType() + " " + event.getSource().getTarget().getSimpleName()
                + " " + event.getSource().getSources());
        // Old and new rows carry the same ids: order 1 goes from 10 to 15 and order 2 from 20 to
        // 25.
        final List<Object> oldRows = Arrays.asList(new Order(1L, 10), new Order(2L, 20));
        final List<Object> newRows = Arrays.asList(new Order(1L, 15), new Order(2L, 25));
        final String code = "order-update-1";
        // The BEFORE event with the old rows goes out first and the AFTER event with the new rows
        // second, both under one code so a receiver can pair them.
        publisher.publishEvent(new DefaultBackupEvent(new OrderMetadata(code, listener, oldRows,
                CommandType.UPDATE), EventPhase.BEFORE, code));
        publisher.publishEvent(new DefaultBackupEvent(new OrderMetadata(code, listener, newRows,
                CommandType.UPDATE), EventPhase.AFTER, code));
    }
}
