/*
 * Serves the dataset API over the in-memory store. It covers creation from uploads or JSON,
 * editing, tags, comments, several kinds of metadata, file membership, zip download, deletion, RDF
 * export, metadata search and dumps to disk. Lookups by id answer 404 when nothing matches. Bodies
 * go through act, so a missing field answers 400, and any non-GET request saves the store. The
 * companion object converts XML to JSON and user metadata to RDF; search and SPARQL reuse the RDF
 * conversion.
 */
package api

import java.io.{ByteArrayOutputStream, File}
import java.nio.file.Files
import java.time.Instant
import java.util.zip.{ZipEntry, ZipOutputStream}
import javax.xml.parsers.DocumentBuilderFactory
import org.apache.jena.rdf.model.{Model, ModelFactory}
import org.w3c.dom.Element
import models._
import models.Store._
import play.api.libs.json._
import play.api.mvc.Result
import play.api.mvc.FilePart

class Datasets extends Api {
  /**
   * Looks the dataset up by id and hands it to f; an unknown id answers 404 without running f.
   */
  private def dataset(id: UUID)(f: Dataset => Result) = act(_ => found(db.datasets.find(_.id == id))(f))
  /**
   * Parses the body, applies the change and answers success. A field absent from the body throws
   * inside f, and act answers 400.
   */
  private def edit(id: UUID)(f: (JsValue, Dataset) => Unit) = act(r => found(db.datasets.find(_.id == id)) { d => f(json(r), d); done })
  /**
   * Keeps the dataset's file order and skips ids with no stored file.
   */
  private def files(d: Dataset) = Store.files(d.files)
  /**
   * Indexes the new dataset alone, since its files are indexed as they are stored.
   */
  private def create(u: User, name: String, description: String, files: List[UUID]) = {
    val d = Dataset(UUID.generate(), name, description, u.id, Instant.now, files)
    db.datasets :+= d
    Search.index(d, false)
    Ok(Json.obj("id" -> d.id))
  }
  /**
   * Writes the part's bytes under a fresh id. The new StoredFile keeps its default status
   * "UPLOADED" and gets its own search entry.
   */
  private def store(part: FilePart) = {
    val f = upload(part)(StoredFile(_, _, _, _))
    db.files :+= f
    Search.index(f)
    f.id
  }

  /**
   * Arguments evaluate left to right, so a form without a name part throws before any file is
   * stored, and act answers 400. A form without files is refused earlier by the filter.
   */
  def createDataset() = signed((r, u) => r.body.asMultipartFormData.filter(_.files.nonEmpty).fold(msg(BadRequest, "a multipart form with files is expected"))(form =>
    create(u, form.dataParts("name").head, form.dataParts.get("description").fold("")(_.head), form.files.map(store).toList)))
  def createEmptyDataset() = signed { (r, u) =>
    val j = json(r)
    create(u, (j \ "name").as[String], (j \ "description").asOpt[String].getOrElse(""), Nil)
  }
  def list(title: Option[String], date: Option[String], limit: Int) = act(_ => listed(db.datasets, title, date, limit))
  def listCanEdit(title: Option[String], date: Option[String], limit: Int) = signed((_, u) => listed(db.datasets.filter(_.author == u.id), title, date, limit))
  def get(id: UUID) = dataset(id)(d => Ok(Json.toJson(d)))

  def updateName(id: UUID) = edit(id)((j, d) => d.name = (j \ "name").as[String])
  def updateDescription(id: UUID) = edit(id)((j, d) => d.description = (j \ "description").as[String])
  def updateInformation(id: UUID) = edit(id) { (j, d) =>
    d.name = (j \ "name").as[String]
    d.description = (j \ "description").as[String]
  }
  /**
   * The whole body must be a JSON object, and it replaces any earlier license.
   */
  def updateLicense(id: UUID) = edit(id)((j, d) => d.license = Some(j.as[JsObject]))
  def setNotesHTML(id: UUID) = edit(id)((j, d) => d.notesHTML = Some((j \ "notesHTML").as[String]))
  def comment(id: UUID) = signed((r, u) => found(db.datasets.find(_.id == id)) { d =>
    val text = (json(r) \ "text").as[String]
    // Whitespace-only text is refused, and a missing text field answers 400 through act.
    if (text.trim.isEmpty) msg(BadRequest, "empty comment") else {
      d.comments :+= Comment(UUID.generate(), u.id, text, Instant.now)
      done
    }
  })
  def follow(id: UUID, name: String) = setFollowing(db.datasets.find(_.id == id), id, "dataset", true)
  def unfollow(id: UUID, name: String) = setFollowing(db.datasets.find(_.id == id), id, "dataset", false)

  def datasetFilesList(id: UUID) = dataset(id)(d => Ok(Json.toJson(files(d).map(f =>
    Json.obj("id" -> f.id, "filename" -> f.filename, "contentType" -> f.contentType, "size" -> f.length)))))
  /**
   * Either every id names a stored file, or the answer is 404 and nothing changes. Ids already
   * present move to the end in the given order. With [a, b, c] and ids [b, d], the list becomes
   * [a, c, b, d].
   */
  private def attach(d: Dataset, ids: Seq[UUID]) = if (!ids.forall(id => db.files.exists(_.id == id))) msg(NotFound, "no such file") else {
    d.files = d.files.filterNot(ids.contains) ++ ids
    done
  }
  def attachExistingFile(ds_id: UUID, file_id: UUID) = dataset(ds_id)(attach(_, Seq(file_id)))
  def attachMultipleFiles() = act { r =>
    val j = json(r)
    // existingfiles is one comma-separated string; blank pieces between commas are dropped.
    found(db.datasets.find(_.id == (j \ "datasetid").as[UUID]))(attach(_, (j \ "existingfiles").as[String].split(",").map(_.trim).filter(_.nonEmpty).map(UUID(_))))
  }
  def detachFile(ds_id: UUID, file_id: UUID, ignoreNotFound: String) = dataset(ds_id)(d =>
    detach(d.files.contains(file_id), ignoreNotFound)(d.files = d.files.filter(_ != file_id)))
  def download(id: UUID, compression: Int) = dataset(id) { d =>
    val bytes = new ByteArrayOutputStream
    val zip = new ZipOutputStream(bytes)
    // Deflater levels run from -1 to 9. Any other value throws IllegalArgumentException, which act
    // answers with 400.
    zip.setLevel(compression)
    files(d).foreach { f =>
      zip.putNextEntry(new ZipEntry(f.filename))
      zip.write(Files.readAllBytes(upload(f.id).toPath))
      zip.closeEntry()
    }
    zip.close()
    // The archive is built whole in memory and named after the dataset.
    Ok(bytes.toByteArray).as("application/zip").withHeaders("Content-Disposition" -> ("attachment; filename=\"" + d.name + ".zip\""))
  }
  /**
   * Splits all datasets, in store order, into those the collection lists and the rest; an unknown
   * collection answers 404.
   */
  private def byCollection(coll_id: UUID)(side: ((List[Dataset], List[Dataset])) => List[Dataset]) =
    act(_ => found(db.collections.find(_.id == coll_id))(c => Ok(Json.toJson(side(db.datasets.partition(d => c.datasets.contains(d.id)))))))
  def listInCollection(coll_id: UUID) = byCollection(coll_id)(_._1)
  def listOutsideCollection(coll_id: UUID) = byCollection(coll_id)(_._2)

  private def delete(d: Dataset, withFiles: Boolean) = {
    db.datasets = db.datasets.filter(_ != d)
    db.collections.foreach(c => c.datasets = c.datasets.filter(_ != d.id))
    // Runs after the dataset left db.datasets, so its own references no longer count. A file goes
    // only when no other dataset lists it: when a is also in another dataset, deleting [a, b] with
    // files removes b alone.
    val gone = if (withFiles) d.files.filterNot(id => db.datasets.exists(_.files.contains(id))) else Nil
    db.files = db.files.filterNot(f => gone.contains(f.id))
    gone.foreach(upload(_).delete())
    // Search entries go for the dataset and for each file removed; files that stay keep theirs.
    unindex(d.id :: gone)
    done
  }
  def deleteDataset(id: UUID) = dataset(id)(delete(_, true))
  def detachAndDeleteDataset(id: UUID) = dataset(id)(delete(_, false))

  def addTags(id: UUID) = signed((r, u) => found(db.datasets.find(_.id == id)) { d =>
    // Names repeated in the request or already on the dataset are skipped. ["x", "x", "y"] on a
    // dataset tagged "y" adds one tag, "x", credited to the caller.
    d.tags ++= (json(r) \ "tags").as[List[String]].distinct.filterNot(n => d.tags.exists(_.name == n)).map(Tag(UUID.generate(), _, u.id, Instant.now))
    done
  })
  def getTags(id: UUID) = dataset(id)(d => Ok(Json.obj("id" -> d.id, "name" -> d.name, "tags" -> d.tags.map(_.name))))
  /**
   * Removes by tag id; removeTags below removes by name and removeAllTags clears the list.
   */
  def removeTag(id: UUID) = edit(id)((j, d) => d.tags = d.tags.filter(_.id != (j \ "tagId").as[UUID]))
  def removeTags(id: UUID) = edit(id)((j, d) => d.tags = d.tags.filterNot(t => (j \ "tags").as[List[String]].contains(t.name)))
  def removeAllTags(id: UUID) = edit(id)((_, d) => d.tags = Nil)

  def addMetadata(id: UUID) = edit(id)((j, d) => d.metadata :+= j.as[JsObject])
  def getTechnicalMetadataJSON(id: UUID) = dataset(id)(d => Ok(Json.toJson(d.metadata)))
  /**
   * deepMerge merges nested objects key by key; any other value in the body replaces the stored
   * one.
   */
  def addUserMetadata(id: UUID) = edit(id)((j, d) => d.userMetadata = d.userMetadata.deepMerge(j.as[JsObject]))
  def getUserMetadataJSON(id: UUID) = dataset(id)(d => Ok(d.userMetadata))
  def addMetadataJsonLD(id: UUID) = signed((r, u) => found(db.datasets.find(_.id == id)) { d =>
    val j = json(r).as[JsObject]
    (j \ "content").as[JsValue]
    // A body without content throws on the line above, so act answers 400 before anything is
    // stored. The added creator and created_at fields replace any the body sent under those names.
    d.jsonld :+= j ++ Json.obj("creator" -> Json.obj("id" -> u.id, "name" -> u.fullName), "created_at" -> Instant.now)
    done
  })
  def getMetadataJsonLD(id: UUID) = dataset(id)(d => Ok(Json.toJson(d.jsonld)))
  /**
   * Picks files by content type containing "xml" or a name ending in .xml. Each is parsed from its
   * upload and keyed by filename under its root tag.
   */
  def getXMLMetadataJSON(id: UUID) = dataset(id)(d => Ok(JsObject(files(d).filter(f => f.contentType.contains("xml") || f.filename.endsWith(".xml")).map { f =>
    val root = DocumentBuilderFactory.newInstance.newDocumentBuilder.parse(upload(f.id)).getDocumentElement
    f.filename -> Json.obj(root.getTagName -> Datasets.xml(root))
  })))

  private def matching(query: JsObject, metadata: Dataset => Seq[JsObject]) =
    // Each query key must appear with an exactly equal value in at least one of the dataset's
    // metadata objects. So {"site": "A"} matches a dataset whose user metadata has site "A", and
    // an empty query matches every dataset.
    Ok(Json.toJson(db.datasets.filter(d => query.fields.forall { case (k, v) => metadata(d).exists(m => (m \ k).toOption.contains(v)) })))
  def searchDatasetsUserMetadata() = act(r => matching(json(r).as[JsObject], d => Seq(d.userMetadata)))
  def searchDatasetsGeneralMetadata() = act(r => matching(json(r).as[JsObject], d => d.userMetadata :: d.metadata))

  def getRDFUserMetadata(id: UUID, mappingNum: String) = act(r => found(db.datasets.find(_.id == id))(d =>
    conf.getString("rdf.mapping." + mappingNum).fold(msg(BadRequest, "unknown mapping " + mappingNum)) { vocabulary =>
      val out = new ByteArrayOutputStream
      Datasets.rdf(ModelFactory.createDefaultModel, d, vocabulary, url(r, "api/datasets/" + id)).write(out, "RDF/XML")
      Ok(out.toByteArray).as("application/rdf+xml")
    }))
  /**
   * Gives one URL per key under rdf.mapping, or an empty object when none is configured.
   */
  def getRDFURLsForDataset(id: UUID) = act(r => found(db.datasets.find(_.id == id))(_ => Ok(JsObject(conf.getConfig("rdf.mapping").toSeq.flatMap(_.subKeys)
    .map(n => n -> JsString(url(r, "api/datasets/rdfUserMetadata/" + id + "?mappingNum=" + n)))))))

  private def dump(folder: String)(write: (File, Dataset) => Unit) = {
    // The directory is dump.dir, or data/dump by default, with the given folder under it. Each run
    // overwrites one file per dataset and answers the dataset count.
    val dir = new File(conf.getString("dump.dir").getOrElse("data/dump"), folder)
    dir.mkdirs()
    db.datasets.foreach(write(dir, _))
    Ok(Json.obj("datasets" -> db.datasets.size))
  }
  def dumpDatasetGroupings() = act(_ => dump("groupings")((dir, d) =>
    Files.write(new File(dir, d.id + ".txt").toPath, files(d).map(f => f.id + " " + f.filename + "\n").mkString.getBytes("UTF-8"))))
  def dumpDatasetsMetadata() = act(_ => dump("metadata")((dir, d) => Files.write(new File(dir, d.id + ".json").toPath,
    Json.toBytes(Json.obj("id" -> d.id, "userMetadata" -> d.userMetadata, "technicalMetadata" -> d.metadata, "jsonld" -> d.jsonld)))))

  /**
   * True when any file's status is other than "PROCESSED"; a dataset without files gives false.
   */
  def isBeingProcessed(id: UUID) = dataset(id)(d => Ok(Json.obj("isBeingProcessed" -> files(d).exists(_.status != "PROCESSED"))))
  def getPreviews(id: UUID) = dataset(id)(d => Ok(Json.toJson(files(d).map(f => Json.obj("file_id" -> f.id, "filename" -> f.filename,
    "previews" -> db.previews.filter(_.file.contains(f.id)).map(p => Json.obj("id" -> p.id, "contentType" -> p.contentType)))))))
  def reindex(id: UUID, recursive: Boolean) = dataset(id) { d =>
    Search.index(d, recursive)
    done
  }
}

object Datasets {
  /** An element becomes the object of its children, a text-only element its text; repeated names become arrays. */
  def xml(e: Element): JsValue = {
    // Only element children count: attributes, and text beside child elements, are dropped.
    val children = (0 until e.getChildNodes.getLength).map(e.getChildNodes.item).collect { case c: Element => c }
    if (children.isEmpty) JsString(e.getTextContent.trim)
    else JsObject(children.map(_.getTagName).distinct.map(n => n -> (children.filter(_.getTagName == n).map(xml) match {
      case Seq(one) => one
      // <a><b>1</b><b>2</b><c>x</c></a> gives {"b": ["1", "2"], "c": "x"}, and an empty element
      // gives "".
      case many => JsArray(many)
    })))
  }

  /** The user metadata as statements about the dataset's URL, each key a term of the vocabulary. */
  def rdf(model: Model, d: Dataset, vocabulary: String, url: String): Model = {
    val subject = model.createResource(url)
    // Each key becomes the property vocabulary + key, with one literal per flattened value. So
    // {"site": ["A", "B"]} gives two statements about the same subject.
    d.userMetadata.fields.foreach { case (k, v) => Search.words(v).foreach(subject.addProperty(model.createProperty(vocabulary + k), _)) }
    model
  }
}
