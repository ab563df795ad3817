/*
 * Stand-in for the app's backend (the app builder's server behind .../peticiones/), which can't be
 * had here. This class is its data and its logic: every form-encoded POST that the app's Retrofit
 * services send, answered from a JSON data file in the shapes the app's response classes parse,
 * with writes kept in memory so that later reads show them. StandInServer puts it on HTTP.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.valteno.creatuaplicacion.global.encrypt.MCrypt;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The data is a JSON object of kinds ("noticias", "usuarios", ...), each an array of records keyed
 * as the app's JSON is; records of an app carry its "idApp". The apps ("aplicaciones") hold their
 * design ("diseno"), company ("empresa") and legal texts. Not thread-safe: StandInServer calls it
 * under a lock.
 */
final class Backend {

    /** The user fields in each form of codigoencriptado (global/encrypt/*RequestParams). */
    static final String USER = "app|id|email|password|device|date";
    static final String LOGIN = "app|device|token|email|password|date";
    static final String EDIT = "app|id|email|password|device|token|date";

    /** The property search's extras: each form field names an extra, as the data's extras read once normalized. */
    static final List<String> EXTRAS = Arrays.asList("ascensor", "trastero", "parkingcomunitario",
            "parkingprivado", "lavadero", "electrodomesticos", "amueblado", "sinamueblar", "calefaccion",
            "aireacondicionado", "patio", "balcon", "zonacomunitaria", "terraza", "piscinacomunitaria",
            "jardin", "piscinaprivada");

    /** The user form fields that are not custom fields. */
    static final Set<String> USER_FIELDS = new HashSet<>(Arrays.asList("idApp", "email", "password",
            "nombre", "apellidos", "direccion", "cp", "ciudad", "provincia", "pais", "token", "deviceId",
            "tratamiento", "comercial", "codigoencriptado"));

    /** A request the server turns down: answered with exito false and this message. */
    static final class Refusal extends RuntimeException {
        Refusal(String message) {
            super(message);
        }
    }

    /** The form fields of a request. A missing field reads as "" or 0. */
    static final class Form {
        final Map<String, String> fields;

        Form(Map<String, String> fields) {
            this.fields = fields;
        }

        String str(String name) {
            String value = fields.get(name);
            return value == null ? "" : value.trim();
        }

        double dec(String name) {
            String value = str(name);
            if (value.equals("true")) return 1;
            try {
                return value.isEmpty() ? 0 : Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        long num(String name) {
            return (long) dec(name);
        }

        /** The value as sent, untrimmed (a password). */
        String raw(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        boolean flag(String name) {
            return dec(name) > 0;
        }
    }

    interface Route {
        JsonObject answer(Form form);
    }

    final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Route> routes = new LinkedHashMap<>();
    File dataDir;
    JsonObject data;
    /** The root URL the server answers on, for addresses in the data that are relative to it. */
    String root = "";

    Backend(File dataFile) throws IOException {
        load(dataFile);
        routes();
    }

    void load(File dataFile) throws IOException {
        try (Reader reader = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            JsonObject loaded = gson.fromJson(reader, JsonObject.class);
            if (loaded == null) throw new IOException("empty data file: " + dataFile);
            data = loaded;
        }
        dataDir = dataFile.getAbsoluteFile().getParentFile();
    }

    /** The answer to a POST on this path (relative to the root, e.g. "noticias-json/"), or null for an unknown path. */
    JsonObject post(String path, Map<String, String> fields) {
        Route route = routes.get(path);
        if (route == null) return null;
        try {
            return route.answer(new Form(fields));
        } catch (Refusal refusal) {
            JsonObject answer = new JsonObject();
            answer.addProperty("exito", false);
            answer.addProperty("mensaje", refusal.getMessage());
            return answer;
        }
    }

    // ------------------------------------------------------------------------------------------
    // The POST paths of the app's Retrofit services
    // ------------------------------------------------------------------------------------------

    private void routes() {
        // Lists of the app named by idApp, passed through in the shape the app parses.
        list("blogs-json/", "blogs");
        list("comentarios-json/", "comentarios");
        list("cupones-json/", "cupones");
        list("ofertas-json/", "ofertas");
        list("productos-json/", "productos");
        list("pisos-json/", "pisos");
        list("como-llegar-ubicaciones/", "ubicaciones");
        list("aplicacion-campos/", "camposadicionales");
        list("encuestas-sin-leer/", "encuestas");

        routes.put("diseno-json/", f -> {
            JsonObject app = app(f);
            long appId = num(app, "idApp");
            JsonObject company = company(app);
            JsonObject configuration = new JsonObject();
            configuration.addProperty("nombreEmpresa", str(company, "nombre"));
            configuration.add("diseno", obj(app, "diseno"));
            configuration.add("empresa", company);
            configuration.add("secciones", array(records("secciones", appId)));
            configuration.add("provincias", array(records("provincias", appId)));
            return ok("configuracion", configuration);
        });
        routes.put("datos-personales-json/", f -> ok("empresa", company(app(f))));
        routes.put("get-modulolibre/", f -> {
            long appId = appId(f);
            Map<String, String> code = decode(f.str("codigo"), "app|section|date");
            if (code == null) throw new Refusal("Falta la sección");
            List<JsonObject> modules = new ArrayList<>();
            for (JsonObject module : records("modulolibres", appId)) {
                if (num(module, "idseccion") == toLong(code.get("section"))) modules.add(module);
            }
            return ok("modulolibres", modules);
        });
        routes.put("familias-json/", f -> {
            long appId = appId(f);
            List<JsonObject> families = new ArrayList<>();
            for (JsonObject family : records("familias", appId)) {
                JsonObject copy = family.deepCopy();
                List<JsonObject> products = new ArrayList<>();
                for (JsonObject product : records("productos", appId)) {
                    if (num(product, "idFamilia") == num(family, "idFamilia")) products.add(product);
                }
                copy.add("productos", array(products));
                families.add(copy);
            }
            return ok("familias", families);
        });
        routes.put("guardias-json/", f -> {
            List<JsonObject> guards = new ArrayList<>();
            for (JsonObject guard : records("guardias", appId(f))) {
                JsonObject copy = guard.deepCopy();
                if (!(copy.get("horario") instanceof JsonObject)) copy.add("horario", new JsonObject());
                guards.add(copy);
            }
            return ok("guardias", guards);
        });
        routes.put("noticias-json/", f -> ok("noticias", html(records("noticias", appId(f)), "textoNoticia", f)));
        routes.put("buscar-pisos/", f -> ok("pisos", searchProperties(f, appId(f))));

        // Events: whether the user (when codigoencriptado names one) is subscribed.
        routes.put("eventos-json/", f -> {
            long appId = appId(f);
            JsonObject user = user(f, USER, false);
            List<JsonObject> events = new ArrayList<>();
            for (JsonObject event : html(records("eventos", appId), "descripcion", f)) {
                event.addProperty("inscrito", user != null && contains(user, "eventos", num(event, "idEvento")) ? 1 : 0);
                events.add(event);
            }
            return ok("eventos", events);
        });
        routes.put("mis-eventos/", f -> {
            JsonObject user = user(f, USER, true);
            List<JsonObject> events = new ArrayList<>();
            for (JsonObject event : records("eventos", num(user, "idApp"))) {
                if (contains(user, "eventos", num(event, "idEvento"))) {
                    JsonObject copy = event.deepCopy();
                    copy.addProperty("inscrito", 1);
                    events.add(copy);
                }
            }
            return ok("eventos", events);
        });
        routes.put("inscribirse-evento/", f -> {
            long appId = appId(f);
            JsonObject user = user(f, USER, true);
            JsonObject event = find("eventos", "idEvento", f.num("idevento"), appId);
            if (event == null) throw new Refusal("El evento no existe");
            if (num(event, "permiteinscripciones") <= 0) throw new Refusal("Este evento no admite inscripciones");
            if (!contains(user, "eventos", num(event, "idEvento"))) {
                list(user, "eventos").add(num(event, "idEvento"));
            }
            return ok("inscrito", 1);
        });

        // Comments: anyone may write one; a user's own are those under the user's email.
        routes.put("nuevo-comentario/", f -> {
            long appId = appId(f);
            if (f.str("comentario").isEmpty()) throw new Refusal("Escribe tu comentario");
            if (f.str("autor").isEmpty()) throw new Refusal("Indica tu nombre");
            int rating = (int) f.num("valoracion");
            JsonObject comment = new JsonObject();
            comment.addProperty("idApp", appId);
            comment.addProperty("idComentario", nextId("comentarios", "idComentario"));
            comment.addProperty("autor", f.str("autor"));
            comment.addProperty("email", f.str("email"));
            comment.addProperty("fecha", now());
            comment.addProperty("comentario", f.str("comentario"));
            comment.addProperty("valoracion", rating);
            comment.addProperty("convaloracion", rating > 0 ? 1 : 0);
            comment.addProperty("visible", true);
            kind("comentarios").add(comment);
            return ok("guardado", true);
        });
        routes.put("mis-comentarios/", f -> {
            JsonObject user = user(f, USER, true);
            List<JsonObject> comments = new ArrayList<>();
            for (JsonObject comment : records("comentarios", num(user, "idApp"))) {
                if (!str(user, "email").isEmpty() && str(comment, "email").equalsIgnoreCase(str(user, "email"))) {
                    comments.add(comment);
                }
            }
            return ok("comentarios", comments);
        });

        // Reservations and appointments: stored pending (estado 1), under the user when one is named.
        booking("nueva-reserva/", "mis-reservas/", "reservas", "textoreserva");
        booking("nueva-cita/", "mis-citas/", "citas", "textocita");

        // Surveys: a user's are those not answered yet; answering stores the answers.
        routes.put("numero-encuestas/", f -> ok("numeroencuestas", records("encuestas", appId(f)).size()));
        routes.put("mis-encuestas/", f -> {
            long appId = appId(f);
            JsonObject user = user(f, USER, true);
            List<JsonObject> surveys = new ArrayList<>();
            for (JsonObject survey : records("encuestas", appId)) {
                if (contains(user, "encuestasrespondidas", num(survey, "id"))) continue;
                JsonObject copy = survey.deepCopy();
                copy.addProperty("idalumno", num(user, "id"));
                if (num(copy, "idencuestapadre") == 0) copy.addProperty("idencuestapadre", num(survey, "id"));
                surveys.add(copy);
            }
            return ok("encuestas", surveys);
        });
        routes.put("responder-encuesta/", f -> {
            JsonObject survey = find("encuestas", "id", f.num("idencuesta"), -1);
            if (survey == null) throw new Refusal("La encuesta no existe");
            JsonObject user = user(f, USER, false);
            if (user != null && contains(user, "encuestasrespondidas", num(survey, "id"))) {
                throw new Refusal("Ya has respondido a esta encuesta");
            }
            JsonObject answers = new JsonObject();
            for (JsonObject question : objects(survey, "enunciados")) {
                String answer = f.str("respuesta" + num(question, "id"));
                if (answer.isEmpty()) throw new Refusal("Falta la respuesta a: " + str(question, "titulo"));
                if (num(question, "tiporespuesta") == 0 && !hasOption(question, answer)) {
                    throw new Refusal("Elige una de las opciones de: " + str(question, "titulo"));
                }
                if (num(question, "tiporespuesta") == 1 && !answer.matches("-?\\d+")) {
                    throw new Refusal("La respuesta a \"" + str(question, "titulo") + "\" debe ser un número");
                }
                answers.addProperty(String.valueOf(num(question, "id")), answer);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("idApp", num(survey, "idApp"));
            reply.addProperty("idencuesta", num(survey, "id"));
            reply.addProperty("iduserapp", user != null ? num(user, "id") : 0);
            reply.addProperty("fecha", now());
            reply.addProperty("tratamiento", f.flag("tratamiento"));
            reply.addProperty("comercial", f.flag("comercial"));
            reply.add("respuestas", answers);
            kind("respuestas").add(reply);
            if (user != null) list(user, "encuestasrespondidas").add(num(survey, "id"));
            return ok("respondida", 1, "encuesta", survey);
        });

        // Documents: the app's, with the ids of those not deleted; read marks are kept on the document.
        routes.put("get-documentos/", f -> {
            List<JsonObject> documents = records("documentos", appId(f));
            List<Long> active = new ArrayList<>();
            for (JsonObject document : documents) {
                if (num(document, "eliminado") <= 0) active.add(num(document, "id"));
            }
            return ok("documentos", documents, "idsactivos", active);
        });
        routes.put("marcar-documento-leido/", f -> {
            JsonObject document = document(f.str("codigoencriptado"));
            if (document == null) throw new Refusal("El documento no existe");
            document.addProperty("leido", 1);
            return ok();
        });

        // Notifications: the app's (and the user's own); deleted ones go by id only.
        routes.put("notificaciones-json/", f -> {
            long appId = appId(f);
            long userId = f.num("iduserapp");
            List<JsonObject> notifications = new ArrayList<>();
            List<Long> deleted = new ArrayList<>();
            for (JsonObject notification : records("notificaciones", appId)) {
                long addressee = num(notification, "iduserapp");
                if (addressee != 0 && addressee != userId) continue;
                if (num(notification, "eliminada") > 0) {
                    deleted.add(num(notification, "id"));
                } else {
                    notifications.add(notification);
                }
            }
            return ok("notificaciones", notifications, "notificacionesborradas", deleted);
        });
        routes.put("notificacion/marcar-leida/", f -> {
            long appId = appId(f);
            if (find("notificaciones", "id", f.num("idnotificacion"), appId) == null) {
                throw new Refusal("La notificación no existe");
            }
            JsonObject read = new JsonObject();
            read.addProperty("idApp", appId);
            read.addProperty("idnotificacion", f.num("idnotificacion"));
            read.addProperty("iduserapp", f.num("iduserapp"));
            read.addProperty("deviceid", f.str("deviceid"));
            read.addProperty("fecha", now());
            kind("lecturas").add(read);
            return ok("leida", 1);
        });
        routes.put("notificaciones/registro-json/", f -> {
            long appId = appId(f);
            String deviceId = clean(f.str("deviceId"));
            String token = clean(f.str("token"));
            if (deviceId.isEmpty()) throw new Refusal("Falta el identificador del dispositivo");
            JsonObject device = null;
            for (JsonObject candidate : records("dispositivos", appId)) {
                if (str(candidate, "deviceId").equals(deviceId)) device = candidate;
            }
            if (device == null) {
                device = new JsonObject();
                device.addProperty("idApp", appId);
                device.addProperty("deviceId", deviceId);
                kind("dispositivos").add(device);
            }
            device.addProperty("token", token);
            device.addProperty("tipoDispositivo", f.str("tipoDispositivo"));
            for (JsonObject user : records("usuarios", appId)) {
                if (str(user, "deviceId").equals(deviceId)) user.addProperty("token", token);
            }
            return ok();
        });
        routes.put("notificaciones/baja-json/", f -> {
            // The app posts a user's id in this field (UnregisterPushApiImpl): that user's device leaves.
            JsonObject user = find("usuarios", "id", f.num("idApp"), -1);
            if (user == null) throw new Refusal("Usuario no encontrado");
            JsonArray devices = kind("dispositivos");
            for (int i = devices.size() - 1; i >= 0; i--) {
                JsonObject device = devices.get(i).getAsJsonObject();
                if (num(device, "idApp") == num(user, "idApp") && str(device, "deviceId").equals(str(user, "deviceId"))) {
                    devices.remove(i);
                }
            }
            user.addProperty("token", "");
            return ok();
        });

        // Points: codes add points once per user; an exchange code spends them.
        routes.put("mis-puntos/", f -> points(user(f, USER, true)));
        routes.put("anadir-puntos/", f -> {
            JsonObject user = user(f, USER, true);
            JsonObject code = pointCode(user, f.str("codigo"), false);
            if (code == null) throw new Refusal("El código no es válido");
            for (JsonObject voucher : objects(user, "vales")) {
                if (str(voucher, "codigo").equalsIgnoreCase(str(code, "codigo"))) {
                    throw new Refusal("Ya has usado este código");
                }
            }
            addVoucher(user, code, (int) num(code, "puntos"));
            return points(user);
        });
        routes.put("canjear-puntos/", f -> {
            JsonObject user = user(f, USER, true);
            JsonObject code = pointCode(user, f.str("codigo"), true);
            if (code == null) throw new Refusal("El código de canje no es válido");
            long points = f.num("puntos");
            if (points <= 0) throw new Refusal("Indica cuántos puntos quieres canjear");
            if (points > num(user, "puntos")) {
                throw new Refusal("No tienes puntos suficientes: tienes " + num(user, "puntos"));
            }
            addVoucher(user, code, (int) -points);
            return points(user);
        });

        // The shop: shipping options for the cart and address, orders, and their status.
        routes.put("get-portes/", f -> {
            JsonObject user = user(f, USER, true);
            return ok("portes", portages(user, lines(f, num(user, "idApp")), f.num("iddireccionenvio")));
        });
        routes.put("nuevo-pedido/", f -> {
            JsonObject user = user(f, USER, true);
            long appId = num(user, "idApp");
            List<JsonObject> lines = lines(f, appId);
            long addressId = f.num("iddireccionenvio");
            if (addressId != 0 && address(user, addressId) == null) throw new Refusal("La dirección de envío no es tuya");
            double total = 0;
            for (JsonObject line : lines) total += num(line, "quantity") * dec(line, "price");
            long portageId = f.num("idportes");
            if (portageId != 0) {
                JsonObject portage = null;
                for (JsonObject candidate : portages(user, lines, addressId)) {
                    if (num(candidate, "id") == portageId) portage = candidate;
                }
                if (portage == null) throw new Refusal("Esa forma de envío no sirve para este pedido");
                if (!(dec(portage, "gratisapartir") > 0 && total >= dec(portage, "gratisapartir"))) {
                    total += dec(portage, "precioconiva");
                }
            }
            JsonObject order = new JsonObject();
            order.addProperty("id", nextId("pedidos", "id"));
            order.addProperty("idApp", appId);
            order.addProperty("iduserapp", num(user, "id"));
            order.addProperty("estado", 1);
            order.addProperty("importe", Math.round(total * 100) / 100.0);
            order.addProperty("observaciones", f.str("observaciones"));
            order.addProperty("fechaCreacion", now());
            order.addProperty("fechaPago", "");
            order.addProperty("fechaEntrega", "");
            order.addProperty("iddireccionenvio", addressId);
            order.addProperty("idportes", portageId);
            order.add("lineas", array(lines));
            kind("pedidos").add(order);
            return order(order);
        });
        routes.put("get-pedido/", f -> {
            JsonObject order = find("pedidos", "id", f.num("idpedido"), -1);
            if (order == null) throw new Refusal("El pedido no existe");
            // Payment can't be had here (a billing service): an order awaiting payment ends cancelled.
            if (num(order, "estado") != 2) order.addProperty("estado", 3);
            return order(order);
        });

        // Users.
        routes.put("nuevo-user/", f -> {
            long appId = appId(f);
            String email = f.str("email");
            if (!email.contains("@")) throw new Refusal("Indica un email válido");
            if (f.raw("password").isEmpty()) throw new Refusal("Indica una contraseña");
            if (userByEmail(appId, email) != null) throw new Refusal("Ya hay un usuario registrado con el email " + email);
            JsonObject user = newUser(appId, f.str("deviceId"), f.str("token"));
            user.addProperty("email", email);
            user.addProperty("password", f.raw("password"));
            for (String field : new String[]{"nombre", "apellidos", "direccion", "cp", "ciudad", "provincia", "pais"}) {
                user.addProperty(field, f.str(field));
            }
            user.addProperty("tratamiento", f.flag("tratamiento"));
            user.addProperty("comercial", f.flag("comercial"));
            customFields(user, f);
            return ok("usuario", userEntry(user));
        });
        routes.put("nuevo-user-sin-registro/", f -> {
            long appId = appId(f);
            String deviceId = clean(f.str("deviceId"));
            if (deviceId.isEmpty()) throw new Refusal("Falta el identificador del dispositivo");
            JsonObject user = userByDevice(appId, deviceId);
            if (user == null) {
                user = newUser(appId, deviceId, f.str("token"));
            } else {
                user.addProperty("token", clean(f.str("token")));
            }
            return ok("usuario", userEntry(user));
        });
        routes.put("login-userapp/", f -> {
            Map<String, String> code = decode(f.str("codigoencriptado"), LOGIN);
            if (code == null || clean(code.get("email")).isEmpty()) throw new Refusal("Indica tu email y tu contraseña");
            JsonObject user = userByEmail(toLong(code.get("app")), clean(code.get("email")));
            if (user == null || !str(user, "password").equals(code.get("password"))) {
                throw new Refusal("El email o la contraseña no son correctos");
            }
            if (!clean(code.get("device")).isEmpty()) user.addProperty("deviceId", clean(code.get("device")));
            if (!clean(code.get("token")).isEmpty()) user.addProperty("token", clean(code.get("token")));
            return ok("usuario", userEntry(user));
        });
        routes.put("actualizar-iduserapp/", f -> ok("iduserapp", num(user(f, LOGIN, true), "id")));
        routes.put("editar-user/", f -> {
            JsonObject user = user(f, EDIT, true);
            String email = f.str("email");
            if (!email.isEmpty() && !email.equalsIgnoreCase(str(user, "email"))) {
                if (!email.contains("@")) throw new Refusal("Indica un email válido");
                if (userByEmail(num(user, "idApp"), email) != null) {
                    throw new Refusal("Ya hay un usuario registrado con el email " + email);
                }
                user.addProperty("email", email);
            }
            for (String field : new String[]{"nombre", "apellidos", "direccion", "cp", "ciudad", "provincia"}) {
                if (f.fields.containsKey(field)) user.addProperty(field, f.str(field));
            }
            if (!f.raw("password").isEmpty()) user.addProperty("password", f.raw("password"));
            customFields(user, f);
            return ok("usuario", userEntry(user));
        });
        routes.put("actualizar-token/", f -> {
            JsonObject user = user(f, USER, true);
            if (clean(f.str("devicetoken")).isEmpty()) throw new Refusal("Falta el token del dispositivo");
            user.addProperty("token", clean(f.str("devicetoken")));
            return ok();
        });
        routes.put("contacto/", f -> {
            long appId = appId(f);
            if (!f.str("email").contains("@")) throw new Refusal("Indica un email válido");
            if (f.str("mensaje").isEmpty()) throw new Refusal("Escribe tu mensaje");
            JsonObject message = new JsonObject();
            message.addProperty("idApp", appId);
            message.addProperty("id", nextId("contactos", "id"));
            for (String field : new String[]{"nombre", "email", "telefono", "mensaje"}) {
                message.addProperty(field, f.str(field));
            }
            message.addProperty("fecha", now());
            kind("contactos").add(message);
            return ok();
        });
        routes.put("get-mis-direcciones/", f -> {
            JsonObject user = user(f, USER, true);
            List<JsonObject> addresses = new ArrayList<>();
            for (JsonObject address : records("direcciones", num(user, "idApp"))) {
                if (num(address, "iduserapp") == num(user, "id") && num(address, "eliminada") <= 0) addresses.add(address);
            }
            return ok("misdirecciones", addresses);
        });
        routes.put("crear-direccion/", f -> {
            JsonObject user = user(f, USER, true);
            long appId = num(user, "idApp");
            if (f.str("direccion").isEmpty()) throw new Refusal("Indica la dirección");
            JsonObject province = null;
            if (f.num("idprovincia") != 0) {
                province = find("provincias", "id", f.num("idprovincia"), appId);
                if (province == null) throw new Refusal("La provincia no existe");
            }
            JsonObject address;
            if (f.num("iddireccionenvio") != 0) {
                address = address(user, f.num("iddireccionenvio"));
                if (address == null) throw new Refusal("La dirección no es tuya");
            } else {
                address = new JsonObject();
                address.addProperty("id", nextId("direcciones", "id"));
                address.addProperty("idApp", appId);
                address.addProperty("iduserapp", num(user, "id"));
                address.addProperty("eliminada", 0);
                kind("direcciones").add(address);
            }
            for (String field : new String[]{"nombrecontacto", "telefonocontacto", "direccion", "cp", "localidad", "pais"}) {
                address.addProperty(field, f.str(field));
            }
            address.addProperty("idprovincia", province != null ? num(province, "id") : 0);
            address.addProperty("provincia", province != null ? str(province, "provincia") : "");
            return ok("direccion", address);
        });
    }

    /** A path answering the app's records of a kind under the same key. */
    private void list(String path, final String kind) {
        routes.put(path, f -> ok(kind, records(kind, appId(f))));
    }

    /** A kind of booking (reservations, appointments): its insert path and the user's list path. */
    private void booking(String insertPath, String listPath, final String kind, final String textField) {
        routes.put(insertPath, f -> {
            long appId = appId(f);
            JsonObject user = user(f, USER, false);
            if (f.str("fecha").isEmpty()) throw new Refusal("Indica la fecha");
            if (f.str("nombre").isEmpty()) throw new Refusal("Indica tu nombre");
            JsonObject booking = new JsonObject();
            booking.addProperty("id", nextId(kind, "id"));
            booking.addProperty("idApp", appId);
            booking.addProperty("iduserapp", user != null ? num(user, "id") : 0);
            for (String field : new String[]{"fecha", "nombre", "email", "telefono", textField}) {
                booking.addProperty(field, f.str(field));
            }
            booking.addProperty("estado", 1);
            booking.addProperty("tratamiento", f.flag("tratamiento"));
            booking.addProperty("comercial", f.flag("comercial"));
            kind(kind).add(booking);
            return ok(kind, 1);
        });
        routes.put(listPath, f -> {
            JsonObject user = user(f, USER, true);
            List<JsonObject> bookings = new ArrayList<>();
            for (JsonObject booking : records(kind, num(user, "idApp"))) {
                if (num(booking, "iduserapp") == num(user, "id")) bookings.add(booking);
            }
            return ok(kind, bookings);
        });
    }

    // ------------------------------------------------------------------------------------------
    // The GET addresses the app builds (images, documents, pages)
    // ------------------------------------------------------------------------------------------

    /** The data-relative path of a design image (kind: icono, fondo or cabecera) of the design with this id. */
    String designImage(String kind, long designId) {
        String field = kind.equals("icono") ? "pathIcono" : kind.equals("fondo") ? "pathFondo" : "pathCabecera";
        for (JsonObject app : objects(data, "aplicaciones")) {
            JsonObject design = obj(app, "diseno");
            if (num(design, "id") == designId) return str(design, field);
        }
        return null;
    }

    /** The icon of the section the code (app|section unique id|date) names. */
    String sectionIcon(String hex) {
        Map<String, String> code = decode(hex, "app|section|date");
        if (code == null) return null;
        JsonObject section = find("secciones", "id", toLong(code.get("section")), toLong(code.get("app")));
        return section == null ? null : str(section, "icono");
    }

    /** The image of the free module the code (app|section|module|date) names. */
    String freeModuleImage(String hex) {
        Map<String, String> code = decode(hex, "app|section|module|date");
        if (code == null) return null;
        JsonObject module = find("modulolibres", "id", toLong(code.get("module")), toLong(code.get("app")));
        return module == null ? null : str(module, "url");
    }

    /** The file of the document the code (app|document|date) names: documentos/ + its url. */
    String documentFile(String hex) {
        JsonObject document = document(hex);
        return document == null ? null : "documentos/" + str(document, "url");
    }

    /** A page of an app: its legal texts, or its web page (the company's web view when it points here). */
    String appPage(String page, long appId) {
        JsonObject app = app(appId);
        if (app == null) return null;
        String[][] pages = {
                {"get-aviso-legal", "avisolegal", "Aviso legal"},
                {"get-politica-privacidad", "politicaprivacidad", "Política de privacidad"},
                {"get-condiciones-uso", "condicionesuso", "Condiciones de uso"},
                {"web", "paginaweb", str(company(app), "nombre")}};
        for (String[] known : pages) {
            if (known[0].equals(page)) return html(known[2], str(app, known[1]));
        }
        return null;
    }

    /** The payment page of an order: payment is a billing service this server hasn't, so the order is cancelled. */
    String paymentPage(long orderId) {
        JsonObject order = find("pedidos", "id", orderId, -1);
        if (order == null) return null;
        if (num(order, "estado") == 2) {
            return html("Pedido pagado", "<p>El pedido " + orderId + " ya está pagado.</p>");
        }
        order.addProperty("estado", 3);
        return html("Pago no disponible", "<p>El pago no está disponible en este servidor de pruebas.</p>"
                + "<p>No se ha cobrado nada: el pedido " + orderId + " queda cancelado.</p>");
    }

    /** The data of a push message for a notification (PushMessagePresenter's keys), or null when none is due. */
    Map<String, String> pushData(long notificationId) {
        JsonObject notification = find("notificaciones", "id", notificationId, -1);
        if (notification == null || records("dispositivos", num(notification, "idApp")).isEmpty()) return null;
        Map<String, String> push = new HashMap<>();
        push.put("id", String.valueOf(notificationId));
        push.put("title", str(notification, "titulo"));
        push.put("message", str(notification, "descripcion"));
        push.put("type", String.valueOf(num(notification, "tipo")));
        if (!str(notification, "ruta").isEmpty()) push.put("path", str(notification, "ruta"));
        return push;
    }

    // ------------------------------------------------------------------------------------------
    // Helpers of the routes
    // ------------------------------------------------------------------------------------------

    private JsonObject company(JsonObject app) {
        JsonObject company = obj(app, "empresa").deepCopy();
        for (String field : new String[]{"webview_url", "webview"}) {
            String url = str(company, field);
            if (!url.isEmpty() && !url.matches("^[a-zA-Z]+:.*")) company.addProperty(field, root + url);
        }
        return company;
    }

    /** The records with html=0 get their text field without tags. */
    private List<JsonObject> html(List<JsonObject> records, String field, Form f) {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject record : records) {
            JsonObject copy = record.deepCopy();
            if (f.fields.containsKey("html") && f.num("html") == 0) {
                copy.addProperty(field, str(record, field).replaceAll("<[^>]*>", ""));
            }
            copies.add(copy);
        }
        return copies;
    }

    /** buscar-pisos: each criterion that is set (not 0, not empty) must hold. */
    private List<JsonObject> searchProperties(Form f, long appId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : records("pisos", appId)) {
            int rooms = (int) num(p, "habitaciones");
            int surface = (int) num(p, "metroscuadrados");
            double price = dec(p, "preciototal");
            Set<String> extras = new HashSet<>();
            for (String extra : strings(p, "extras")) extras.add(normalize(extra));
            for (String extra : strings(p, "otrosextras")) extras.add(normalize(extra));
            boolean match = matchesText(p, "titulo", f.str("titulo"))
                    && (f.num("habitacionesmin") <= 0 || rooms >= f.num("habitacionesmin"))
                    && (f.dec("habitacionesmax") <= 0 || rooms <= f.dec("habitacionesmax"))
                    && (f.num("banos") <= 0 || num(p, "banos") >= f.num("banos"))
                    && (f.num("metrosmin") <= 0 || surface >= f.num("metrosmin"))
                    && (f.num("metrosmax") <= 0 || surface <= f.num("metrosmax"))
                    && (f.num("preciomin") <= 0 || price >= f.num("preciomin"))
                    && (f.num("preciomax") <= 0 || price <= f.num("preciomax"))
                    && matchesNumber(p, "certificadoactivo", f.num("certificadoactivo"))
                    && matchesNumber(p, "estado", f.num("estado"))
                    && matchesNumber(p, "tiponegocio", f.num("tiponegocio"))
                    && matchesNumber(p, "tipovivienda", f.num("tipovivienda"))
                    && matchesNumber(p, "tipoinmueble", f.num("tipoinmueble"))
                    && (f.num("mostrardireccionexacta") <= 0 || num(p, "mostrardireccionexacta") > 0)
                    && matchesText(p, "localidad", f.str("localidad"))
                    && matchesText(p, "provincia", f.str("provincia"))
                    && matchesText(p, "ubicacion", f.str("ubicacion"));
            // certificado: 1 to 6 stand for energy classes A to F.
            long certificate = f.num("certificado");
            if (certificate >= 1 && certificate <= 6) {
                String letter = String.valueOf("abcdef".charAt((int) certificate - 1));
                match &= normalize(str(p, "certificado")).replaceFirst("^clase", "").equals(letter);
            }
            for (String extra : EXTRAS) {
                if (f.flag(extra)) match &= extras.contains(extra);
            }
            if (match) found.add(p);
        }
        return found;
    }

    private static boolean matchesNumber(JsonObject record, String field, long wanted) {
        return wanted <= 0 || num(record, field) == wanted;
    }

    private static boolean matchesText(JsonObject record, String field, String wanted) {
        return wanted.isEmpty() || normalize(str(record, field)).contains(normalize(wanted));
    }

    /** Lower case, without accents, spaces or signs: "Aire acondicionado" gives "aireacondicionado". */
    static String normalize(String text) {
        String plain = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        return plain.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]", "");
    }

    /** The order lines (idproductoN, cantidadN for N = 1 to numerolineas), each with its unit price. */
    private List<JsonObject> lines(Form f, long appId) {
        List<JsonObject> lines = new ArrayList<>();
        for (int i = 1; i <= f.num("numerolineas"); i++) {
            JsonObject product = find("productos", "id", f.num("idproducto" + i), appId);
            if (product == null) throw new Refusal("El producto " + f.num("idproducto" + i) + " no existe");
            long quantity = f.num("cantidad" + i);
            if (quantity <= 0) throw new Refusal("Cantidad no válida de " + str(product, "nombreProducto"));
            if (product.has("stock") && quantity > num(product, "stock")) {
                throw new Refusal("No hay existencias suficientes de " + str(product, "nombreProducto"));
            }
            JsonObject line = new JsonObject();
            line.addProperty("id", i);
            line.addProperty("productId", num(product, "id"));
            line.addProperty("quantity", quantity);
            line.addProperty("price", dec(product, "precioOferta") > 0 ? dec(product, "precioOferta") : dec(product, "precio"));
            lines.add(line);
        }
        if (lines.isEmpty()) throw new Refusal("El pedido no tiene productos");
        return lines;
    }

    /** The portages for these lines and address: the tariff of the address's province, the weight range. */
    private List<JsonObject> portages(JsonObject user, List<JsonObject> lines, long addressId) {
        long appId = num(user, "idApp");
        String tariff = "";
        if (addressId != 0) {
            JsonObject address = address(user, addressId);
            if (address == null) throw new Refusal("La dirección de envío no es tuya");
            JsonObject province = find("provincias", "id", num(address, "idprovincia"), appId);
            if (province != null) tariff = str(province, "tipotarifa");
        }
        double weight = 0;
        for (JsonObject line : lines) {
            weight += num(line, "quantity") * dec(find("productos", "id", num(line, "productId"), appId), "peso");
        }
        List<JsonObject> portages = new ArrayList<>();
        for (JsonObject portage : records("portes", appId)) {
            boolean tariffFits = str(portage, "tipotarifa").isEmpty() || str(portage, "tipotarifa").equals(tariff);
            boolean weightFits = weight >= dec(portage, "raingoinferiorkilos")
                    && (dec(portage, "rangosuperiorkilos") <= 0 || weight <= dec(portage, "rangosuperiorkilos"));
            if (tariffFits && weightFits) portages.add(portage);
        }
        return portages;
    }

    private JsonObject address(JsonObject user, long addressId) {
        JsonObject address = find("direcciones", "id", addressId, num(user, "idApp"));
        return address != null && num(address, "iduserapp") == num(user, "id") && num(address, "eliminada") <= 0 ? address : null;
    }

    private JsonObject order(JsonObject order) {
        JsonObject answer = ok();
        for (String field : new String[]{"id", "estado", "importe", "observaciones", "fechaCreacion", "fechaPago", "fechaEntrega", "lineas"}) {
            if (order.has(field)) answer.add(field, order.get(field));
        }
        return answer;
    }

    private JsonObject pointCode(JsonObject user, String code, boolean exchange) {
        for (JsonObject candidate : records("codigospuntos", num(user, "idApp"))) {
            if (str(candidate, "codigo").equalsIgnoreCase(code) && (num(candidate, "canje") > 0) == exchange) {
                return candidate;
            }
        }
        return null;
    }

    private void addVoucher(JsonObject user, JsonObject code, int points) {
        long id = 0;
        for (JsonObject other : objects(data, "usuarios")) {
            for (JsonObject voucher : objects(other, "vales")) id = Math.max(id, num(voucher, "id"));
        }
        JsonObject voucher = new JsonObject();
        voucher.addProperty("id", id + 1);
        voucher.addProperty("nombre", str(code, "nombre").isEmpty() ? str(code, "codigo") : str(code, "nombre"));
        voucher.addProperty("codigo", str(code, "codigo"));
        voucher.addProperty("fecha", now());
        voucher.addProperty("puntos", points);
        list(user, "vales").add(voucher);
        user.addProperty("puntos", num(user, "puntos") + points);
    }

    private JsonObject points(JsonObject user) {
        return ok("acodigopuntouserapp", list(user, "vales"), "puntosacumulados", num(user, "puntos"));
    }

    private JsonObject document(String hex) {
        Map<String, String> code = decode(hex, "app|document|date");
        return code == null ? null : find("documentos", "id", toLong(code.get("document")), toLong(code.get("app")));
    }

    private static boolean hasOption(JsonObject question, String answer) {
        for (JsonObject option : objects(question, "opcionesencuesta")) {
            if (String.valueOf(num(option, "id")).equals(answer)) return true;
        }
        return false;
    }

    // ------------------------------------------------------------------------------------------
    // Users and codigoencriptado
    // ------------------------------------------------------------------------------------------

    /**
     * The fields of an MCrypt code (hex of "|"-joined fields), named by layout; null for an empty
     * code. A password holding "|" keeps its parts.
     */
    static Map<String, String> decode(String hex, String layout) {
        if (hex == null || hex.trim().isEmpty()) return null;
        String text;
        try {
            text = new String(new MCrypt().decrypt(hex.trim()), StandardCharsets.UTF_8).trim();
        } catch (Exception e) {
            throw new Refusal("Código cifrado no válido");
        }
        String[] names = layout.split("\\|");
        List<String> parts = new ArrayList<>(Arrays.asList(text.split("\\|", -1)));
        int password = Arrays.asList(names).indexOf("password");
        while (password >= 0 && parts.size() > names.length) {
            parts.set(password, parts.get(password) + "|" + parts.remove(password + 1));
        }
        Map<String, String> fields = new HashMap<>();
        for (int i = 0; i < names.length; i++) {
            fields.put(names[i], i < parts.size() ? parts.get(i) : "");
        }
        return fields;
    }

    /**
     * The user that codigoencriptado names: by email when it has one, else (an anonymous user) by
     * device id; a profile edit may change the email, so there the user id comes first.
     */
    private JsonObject user(Form f, String layout, boolean required) {
        Map<String, String> code = decode(f.str("codigoencriptado"), layout);
        JsonObject user = null;
        if (code != null) {
            long appId = toLong(code.get("app"));
            if (layout.equals(EDIT) && toLong(code.get("id")) != 0) {
                user = find("usuarios", "id", toLong(code.get("id")), appId);
            }
            if (user == null && !clean(code.get("email")).isEmpty()) {
                user = userByEmail(appId, clean(code.get("email")));
            } else if (user == null && !clean(code.get("device")).isEmpty()) {
                user = userByDevice(appId, clean(code.get("device")));
            }
        }
        if (user == null && required) throw new Refusal(code == null ? "Falta el usuario" : "Usuario no encontrado");
        return user;
    }

    private JsonObject userByEmail(long appId, String email) {
        for (JsonObject user : records("usuarios", appId)) {
            if (str(user, "email").equalsIgnoreCase(email)) return user;
        }
        return null;
    }

    private JsonObject userByDevice(long appId, String deviceId) {
        for (JsonObject user : records("usuarios", appId)) {
            if (str(user, "email").isEmpty() && str(user, "deviceId").equals(deviceId)) return user;
        }
        return null;
    }

    private JsonObject newUser(long appId, String deviceId, String token) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextId("usuarios", "id"));
        user.addProperty("idApp", appId);
        user.addProperty("email", "");
        user.addProperty("password", "");
        user.addProperty("deviceId", clean(deviceId));
        user.addProperty("token", clean(token));
        user.addProperty("puntos", 0);
        user.add("vales", new JsonArray());
        kind("usuarios").add(user);
        return user;
    }

    private static void customFields(JsonObject user, Form f) {
        JsonObject custom = obj(user, "camposadicionales");
        for (Map.Entry<String, String> field : f.fields.entrySet()) {
            if (!USER_FIELDS.contains(field.getKey())) custom.addProperty(field.getKey(), field.getValue());
        }
        user.add("camposadicionales", custom);
    }

    /** A user in the shape of UserApiEntry. */
    private static JsonObject userEntry(JsonObject user) {
        JsonObject entry = new JsonObject();
        entry.addProperty("id", num(user, "id"));
        for (String field : new String[]{"nombre", "apellidos", "direccion", "cp", "provincia", "ciudad", "password", "email", "pathimage"}) {
            entry.addProperty(field, str(user, field));
        }
        return entry;
    }

    /** "" for a missing value and for the "null" that the app's codes carry for one. */
    private static String clean(String value) {
        return value == null || value.equals("null") ? "" : value.trim();
    }

    // ------------------------------------------------------------------------------------------
    // Records
    // ------------------------------------------------------------------------------------------

    private long appId(Form f) {
        return num(app(f), "idApp");
    }

    private JsonObject app(Form f) {
        JsonObject app = app(f.num("idApp"));
        if (app == null) throw new Refusal("Aplicación no encontrada: " + f.str("idApp"));
        return app;
    }

    private JsonObject app(long appId) {
        for (JsonObject app : objects(data, "aplicaciones")) {
            if (num(app, "idApp") == appId) return app;
        }
        return null;
    }

    JsonArray kind(String kind) {
        if (!(data.get(kind) instanceof JsonArray)) data.add(kind, new JsonArray());
        return data.getAsJsonArray(kind);
    }

    /** The records of a kind for an app, in file order. */
    List<JsonObject> records(String kind, long appId) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject record : objects(data, kind)) {
            if (num(record, "idApp") == appId) records.add(record);
        }
        return records;
    }

    /** The record of a kind with this id, in this app (any app for -1). */
    JsonObject find(String kind, String idField, long id, long appId) {
        for (JsonObject record : objects(data, kind)) {
            if (num(record, idField) == id && (appId == -1 || num(record, "idApp") == appId)) return record;
        }
        return null;
    }

    private long nextId(String kind, String idField) {
        long max = 0;
        for (JsonObject record : objects(data, kind)) max = Math.max(max, num(record, idField));
        return max + 1;
    }

    private static List<JsonObject> objects(JsonObject holder, String key) {
        List<JsonObject> objects = new ArrayList<>();
        if (holder != null && holder.get(key) instanceof JsonArray) {
            for (JsonElement element : holder.getAsJsonArray(key)) {
                if (element.isJsonObject()) objects.add(element.getAsJsonObject());
            }
        }
        return objects;
    }

    private static List<String> strings(JsonObject holder, String key) {
        List<String> strings = new ArrayList<>();
        if (holder.get(key) instanceof JsonArray) {
            for (JsonElement element : holder.getAsJsonArray(key)) {
                if (element.isJsonPrimitive()) strings.add(element.getAsString());
            }
        }
        return strings;
    }

    /** The array under key, created when missing. */
    private static JsonArray list(JsonObject holder, String key) {
        if (!(holder.get(key) instanceof JsonArray)) holder.add(key, new JsonArray());
        return holder.getAsJsonArray(key);
    }

    private static boolean contains(JsonObject holder, String key, long id) {
        for (JsonElement element : list(holder, key)) {
            if (element.isJsonPrimitive() && toLong(element.getAsString()) == id) return true;
        }
        return false;
    }

    private static JsonObject obj(JsonObject holder, String key) {
        return holder.get(key) instanceof JsonObject ? holder.getAsJsonObject(key) : new JsonObject();
    }

    static String str(JsonObject record, String key) {
        JsonElement value = record == null ? null : record.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : "";
    }

    static double dec(JsonObject record, String key) {
        JsonElement value = record == null ? null : record.get(key);
        if (value == null || !value.isJsonPrimitive()) return 0;
        JsonPrimitive primitive = value.getAsJsonPrimitive();
        if (primitive.isBoolean()) return primitive.getAsBoolean() ? 1 : 0;
        try {
            return Double.parseDouble(primitive.getAsString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static long num(JsonObject record, String key) {
        return (long) dec(record, key);
    }

    private static long toLong(String value) {
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private JsonArray array(List<?> items) {
        return gson.toJsonTree(items).getAsJsonArray();
    }

    /** {"exito": true, "mensaje": ""} and the given keys and values. */
    private JsonObject ok(Object... keysAndValues) {
        JsonObject answer = new JsonObject();
        answer.addProperty("exito", true);
        answer.addProperty("mensaje", "");
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) {
            answer.add((String) keysAndValues[i], gson.toJsonTree(keysAndValues[i + 1]));
        }
        return answer;
    }

    private static String now() {
        return new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html lang=\"es\"><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1>" + body + "</body></html>";
    }
}
