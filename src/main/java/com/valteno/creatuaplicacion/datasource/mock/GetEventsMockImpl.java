/*
 * Builds five fixed events and reports them synchronously to a GetEvents listener through
 * onSuccess. Each event's date comes from parsing a day/month/year hour:minute string with
 * DateUtil.parseDate. Its day-of-week label is stored separately as given and is not derived from
 * that date.
 */
package com.valteno.creatuaplicacion.datasource.mock;

import com.valteno.creatuaplicacion.global.model.Event;
import com.valteno.creatuaplicacion.global.util.DateUtil;
import com.valteno.creatuaplicacion.usecase.get.GetEvents;

import java.util.ArrayList;
import java.util.List;

public class GetEventsMockImpl implements GetEvents {

    @Override
    public void getEvents(Listener listener) {
        List<Event> mockEvents = new ArrayList<>();
        // Every entry passes the same day label, whatever its date string, because createMockEvent
        // copies dayName verbatim.
        mockEvents.add(createMockEvent(1, "13/4/2017 08:00", "Jueves", "Cata de cervezas", "Inscripción 5 euros"));
        mockEvents.add(createMockEvent(2, "14/4/2017 09:00", "Jueves", "Monólogos casual", "Entrada gratuita"));
        mockEvents.add(createMockEvent(3, "15/4/2017 10:00", "Jueves", "Concierto Rock band", "Entrada gratuita"));
        mockEvents.add(createMockEvent(4, "16/4/2017 11:00", "Jueves", "Cata de cafés", "Entrada 5 euros con 1 consumición"));
        mockEvents.add(createMockEvent(5, "17/4/2017 12:00", "Jueves", "Cata de vino blanco", "Inscripción 2 euros"));
        listener.onSuccess(mockEvents);
    }

    /**
     * Protected, so subclasses can build events the same way. The date string goes through
     * DateUtil.parseDate, so it must be in a shape that parser accepts.
     */
    protected Event createMockEvent(int id, String dateStr, String dayName, String title, String description) {
        Event event = new Event();
        event.setId(id);
        event.setDate(DateUtil.parseDate(dateStr));
        event.setDayOfWeek(dayName);
        event.setTitle(title);
        event.setDescription(description);
        return event;
    }

}
