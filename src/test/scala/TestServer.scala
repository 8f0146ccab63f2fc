import java.net.URI
import java.net.http.{HttpClient, HttpRequest}
import java.net.http.HttpRequest.BodyPublishers
import java.net.http.HttpResponse.BodyHandlers
import java.nio.file.{Files, Path}
import java.util.Base64
import play.api.libs.json._

/** Starts the real server once, on a free port, over a temporary store holding what other parts of the program write. */
object TestServer {
  val dir: Path = Files.createTempDirectory("store")
  lazy val port = {
    Files.write(dir.resolve("store.json"), """{
      "files": [{"id": "f1", "filename": "a.csv", "contentType": "text/csv", "length": 600000, "status": "PROCESSED"},
                {"id": "f2", "filename": "b.png", "contentType": "image/png", "length": 500000}],
      "datasets": [{"id": "d1", "name": "Done", "description": "", "author": "u", "created": "2020-01-01T00:00:00Z", "files": ["f1"]},
                   {"id": "d2", "name": "Busy", "description": "", "author": "u", "created": "2020-01-01T00:00:00Z", "files": ["f1", "f2"]}],
      "previews": [{"id": "p1", "file": "f1", "contentType": "image/png"}],
      "curations": [{"id": "c1", "name": "Rain", "author": "Ann", "dataset": "d2", "files": ["f1", "f2"], "status": "Submitted"}],
      "sections": [{"id": "s1", "file": "f1", "features": [0, 0]}, {"id": "s2", "file": "f2", "features": [3, 4]},
                   {"id": "s3", "file": "f1", "features": [1, 0]}]}""".getBytes)
    System.setProperty("store.file", dir.resolve("store.json").toString)
    System.setProperty("dump.dir", dir.resolve("dump").toString)
    com.typesafe.config.ConfigFactory.invalidateCaches()
    play.core.server.Server.start(0).getAddress.getPort
  }

  case class Response(status: Int, bytes: Array[Byte], headers: Map[String, String]) {
    def text = new String(bytes, "UTF-8")
    def json = Json.parse(bytes)
    def id = (json \ "id").as[String]
  }

  def call(method: String, path: String, body: String = "", user: String = null, contentType: String = "application/json") = {
    val request = HttpRequest.newBuilder(URI.create(s"http://localhost:$port/$path")).method(method, BodyPublishers.ofString(body)).header("Content-Type", contentType)
    if (user != null) request.header("Authorization", "Basic " + Base64.getEncoder.encodeToString((user + ":secret").getBytes))
    val r = HttpClient.newHttpClient.send(request.build, BodyHandlers.ofByteArray)
    Response(r.statusCode, r.body, Map(r.headers.map.keySet.toArray.map(_.toString).map(k => k.toLowerCase -> r.headers.firstValue(k).get): _*))
  }
  def get(path: String, user: String = null) = call("GET", path, user = user)
  def post(path: String, body: String = "", user: String = null) = call("POST", path, body, user)

  /** A multipart form: (name, value) fields, and files as (name, filename, content) with a filename. */
  def multipart(path: String, user: String, parts: (String, String, String)*) = call("POST", path, parts.map { case (name, filename, value) =>
    s"""--XyZ\r\nContent-Disposition: form-data; name="$name"""" + (if (filename == null) "" else s"""; filename="$filename"\r\nContent-Type: text/plain""") + s"\r\n\r\n$value\r\n"
  }.mkString + "--XyZ--\r\n", user, "multipart/form-data; boundary=XyZ")

  def dataset(user: String, name: String) = post("api/datasets/createempty", Json.obj("name" -> name).toString, user).id
  def ids(r: Response) = r.json.as[Seq[JsObject]].map(o => (o \ "id").as[String])
}
