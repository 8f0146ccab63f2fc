import java.io.ByteArrayInputStream
import java.util.zip.ZipInputStream
import org.junit.Assert._
import org.junit.Test
import play.api.libs.json._
import TestServer._

class DatasetsTest {
  private val u = "pat@example.org"
  private def upload(name: String, files: (String, String)*) =
    multipart("api/datasets", u, ("name", null, name) +: ("description", null, "about") +: files.map { case (f, text) => ("file", f, text) }: _*)
  private def files(d: String) = get(s"api/datasets/$d/listFiles").json.as[Seq[JsObject]].map(f => (f \ "id").as[String])
  private def exists(file: String) = java.nio.file.Files.exists(dir.resolve("uploads/" + file))

  @Test def uploadsFilesAndZipsThem(): Unit = {
    val d = upload("Rain", "a.txt" -> "aaa", "b.txt" -> "bb").id
    assertEquals(Seq("a.txt", "b.txt"), get(s"api/datasets/$d/listFiles").json \\ "filename" map (_.as[String]))
    assertEquals(("Rain", "about"), ((get("api/datasets/" + d).json \ "name").as[String], (get("api/datasets/" + d).json \ "description").as[String]))
    assertTrue((get(s"api/datasets/$d/isBeingProcessed").json \ "isBeingProcessed").as[Boolean])
    val zip = get(s"api/datasets/$d/download?compression=9")
    assertEquals("attachment; filename=\"Rain.zip\"", zip.headers("content-disposition"))
    val in = new ZipInputStream(new ByteArrayInputStream(zip.bytes))
    assertEquals(Seq("a.txt" -> "aaa", "b.txt" -> "bb"), Iterator.continually(in.getNextEntry).takeWhile(_ != null).map(e => e.getName -> new String(in.readAllBytes)).toList)
    assertEquals(400, multipart("api/datasets", u, ("name", null, "No files")).status)
  }

  @Test def editsShowInTheDataset(): Unit = {
    val d = dataset(u, "Draft")
    call("PUT", s"api/datasets/$d/title", """{"name":"Final"}""")
    call("PUT", s"api/datasets/$d/description", """{"description":"long"}""")
    post(s"api/datasets/$d/license", """{"licenseType":"CC-BY","rightsHolder":"Pat","licenseText":"","licenseUrl":"","allowDownload":true}""")
    post(s"api/datasets/$d/setNotesHTML", """{"notesHTML":"<p>n</p>"}""")
    post(s"api/datasets/$d/comment", """{"text":"Looks good"}""", u)
    assertEquals(400, post(s"api/datasets/$d/comment", """{"text":" "}""", u).status)
    val j = get("api/datasets/" + d).json
    assertEquals(Seq("Final", "long", "CC-BY", "<p>n</p>", "Looks good"),
      Seq(j \ "name", j \ "description", j \ "license" \ "licenseType", j \ "notesHTML", j \ "comments" \ 0 \ "text").map(_.as[String]))
    post(s"api/datasets/$d/editing", """{"name":"Both","description":"set"}""")
    assertEquals("Both", (get("api/datasets/" + d).json \ "name").as[String])
    assertEquals(404, call("PUT", "api/datasets/nothing/title", """{"name":"x"}""").status)
    post(s"api/datasets/$d/follow?name=x", user = u)
    assertEquals(1, (get("api/datasets/" + d).json \ "followers").as[Seq[String]].size)
    post(s"api/datasets/$d/unfollow?name=x", user = u)
    assertEquals(0, (get("api/datasets/" + d).json \ "followers").as[Seq[String]].size)
  }

  @Test def attachesAndDetachesExistingFiles(): Unit = {
    val source = upload("Source", "x.txt" -> "x", "y.txt" -> "y").id
    val Seq(x, y) = files(source)
    val d = dataset(u, "Target")
    post(s"api/datasets/$d/files/$x")
    post("api/datasets/attachmultiple", Json.obj("datasetid" -> d, "existingfiles" -> s"$x,$y").toString)
    assertEquals(Seq(x, y), files(d))
    assertEquals(404, post(s"api/datasets/$d/files/nothing").status)
    assertEquals(200, post(s"api/datasets/$d/filesRemove/$x/false").status)
    assertEquals(404, post(s"api/datasets/$d/filesRemove/$x/false").status)
    assertEquals(200, post(s"api/datasets/$d/filesRemove/$x/true").status)
    assertEquals(Seq(y), files(d))
  }

  @Test def removeDeletesOnlyUnsharedFilesAndDetachDeleteKeepsAll(): Unit = {
    val first = upload("First", "own.txt" -> "o", "shared.txt" -> "s").id
    val Seq(own, shared) = files(first)
    val second = dataset(u, "Second")
    post(s"api/datasets/$second/files/$shared")
    post(s"api/datasets/$first/remove")
    assertEquals(404, get("api/datasets/" + first).status)
    assertEquals((false, true), (exists(own), exists(shared)))
    post(s"api/datasets/$second/detachdelete")
    assertEquals(404, get("api/datasets/" + second).status)
    assertTrue(exists(shared))
  }

  @Test def tagsAreAddedAndRemoved(): Unit = {
    val d = dataset(u, "Tagged")
    post(s"api/datasets/$d/tags", """{"tags":["red","green","blue"]}""", u)
    assertEquals(Seq("red", "green", "blue"), (get(s"api/datasets/$d/tags").json \ "tags").as[Seq[String]])
    post(s"api/datasets/$d/tags/remove", """{"tags":["green"]}""")
    post(s"api/datasets/$d/removeTag", Json.obj("tagId" -> (get("api/datasets/" + d).json \ "tags" \ 0 \ "id").as[String]).toString)
    assertEquals(Seq("blue"), (get(s"api/datasets/$d/tags").json \ "tags").as[Seq[String]])
    post(s"api/datasets/$d/tags/remove_all")
    assertEquals(Nil, (get(s"api/datasets/$d/tags").json \ "tags").as[Seq[String]])
    assertEquals(401, post(s"api/datasets/$d/tags", """{"tags":["x"]}""").status)
  }
}
